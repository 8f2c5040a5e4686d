/*
 * Extends the activity module with a binding for the Repo passed in at construction, so injected
 * classes receive that same instance.
 */
package com.lanrivio.qhsenc.ui.detail

import androidx.appcompat.app.AppCompatActivity
import com.lanrivio.qhsenc.data.remote.model.Repo
import com.lanrivio.qhsenc.ui.base.ActivityModule
import dagger.Module
import dagger.Provides

@Module
class DetailModule(activity: AppCompatActivity, val repo: Repo) : ActivityModule(activity) {

    @Provides
    fun provideRepo(): Repo = repo
}
