/*
 * Adds a LinearLayoutManager binding to ActivityModule's; the Context comes from the graph and,
 * with no scope, every request gets a new manager.
 */
package com.lanrivio.qhsenc.ui.list

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivio.qhsenc.ui.base.ActivityModule
import dagger.Module
import dagger.Provides

@Module
class ListModule(activity: AppCompatActivity) : ActivityModule(activity) {
    @Provides
    fun provideLinearLayoutManager(context: Context) = LinearLayoutManager(context)
}
