/*
 * Builds the Dagger graph when the process starts, keeps it in a companion property for global
 * access, and injects this Application so androidInjector() returns the filled dispatcher.
 */
package com.lanrivio.qhsenc

import android.app.Application

import com.lanrivio.qhsenc.data.remote.ApiModule

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class QHSENCApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    companion object {
        lateinit var graph: ApplicationComponent
    }

    override fun onCreate() {
        super.onCreate()
        initDependencyGraph()
    }

    fun initDependencyGraph() {
        // graph is lateinit, so reading QHSENCApp.graph before onCreate runs throws.
        graph =
            DaggerApplicationComponent.builder().applicationModule(ApplicationModule(this))
                .apiModule(ApiModule()).build()
        graph.injectTo(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }


}
