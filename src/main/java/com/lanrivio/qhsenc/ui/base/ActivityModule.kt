/*
 * Dagger module base that holds one activity and exposes it, and its base context, as bindings for
 * subclass modules.
 */
package com.lanrivio.qhsenc.ui.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides

@Module
abstract class ActivityModule(private val activity: AppCompatActivity) {
    //region Providers

    @Provides
    fun provideActivity(): AppCompatActivity {
        return activity
    }

    @Provides
    fun provideActivityContext(): Context {
        // Gives the base context, not the activity itself.
        return activity.baseContext
    }

    //endregion
}
