/*
 * Dagger module for the header list screen. It is built with the activity and one header record,
 * and supplies that record. Each injection gets a new LinearLayoutManager made from the Context
 * the graph provides.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.ui.base.ActivityModule
import dagger.Module
import dagger.Provides

@Module
class HeaderListModule(activity: AppCompatActivity, val repo: NonConformityHeaderInqEnt) : ActivityModule(activity) {

    @Provides
    fun provideRepo() = repo

    @Provides
    fun provideLinearLayoutManager(context: Context) = LinearLayoutManager(context)
}
