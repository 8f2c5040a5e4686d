/*
 * Dagger module that inherits the activity and context bindings from ActivityModule and adds a
 * LinearLayoutManager built from that context.
 */
package com.lanrivio.qhsenc.ui.annotation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivio.qhsenc.ui.base.ActivityModule
import dagger.Module
import dagger.Provides

@Module
class AnnotationModule(activity: AppCompatActivity) : ActivityModule(activity) {

    //region Providers

    @Provides
    fun provideLinearLayoutManager(context: Context): LinearLayoutManager {
        // The binding has no scope, so each injection gets a new layout manager.
        return LinearLayoutManager(context)
    }

    //endregion
}
