/*
 * Declares a dagger-android subcomponent for each of the three sync service classes, so the app's
 * injector can find one for each service class.
 */
package com.lanrivio.qhsenc.service

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The three services get their fields through AndroidInjection.inject(this).
 */
@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    internal abstract fun contributeSyncService(): SyncServiceIntent

    @ContributesAndroidInjector
    internal abstract fun contributeSyncServiceMaster(): SyncServiceIntentMaster

    @ContributesAndroidInjector
    internal abstract fun contributeSyncJobIntentServiceMaster(): SyncJobIntentServiceMaster
}
