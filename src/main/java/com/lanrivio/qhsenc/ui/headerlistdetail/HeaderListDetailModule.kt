/*
 * Exposes the header entry given at construction and a LinearLayoutManager for the detail screen,
 * alongside what ActivityModule adds. Neither method carries a scope, so every request for a
 * layout manager builds a new one.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.ui.base.ActivityModule
import dagger.Module
import dagger.Provides

@Module
class HeaderListDetailModule(activity: AppCompatActivity, val repo: NonConformityHeaderInqEnt) : ActivityModule(activity) {

    @Provides
    fun provideRepo() = repo

    @Provides
    fun provideLinearLayoutManager(context: Context) = LinearLayoutManager(context)
}
