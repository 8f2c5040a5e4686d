/*
 * Dagger module for the comment list screen. It hands out the NonConformityHeaderInqEnt passed in
 * when the module is created, and a vertical LinearLayoutManager built from the Context that the
 * graph supplies.
 */
package com.lanrivio.qhsenc.ui.detailcomment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.ui.base.ActivityModule
import dagger.Module
import dagger.Provides

@Module
class CommentListModule(
    activity: AppCompatActivity,
    val repo: NonConformityHeaderInqEnt
) : ActivityModule(activity) {

    @Provides
    fun provideRepo() = repo

    @Provides
    fun provideLinearLayoutManager(context: Context) = LinearLayoutManager(context)

}
