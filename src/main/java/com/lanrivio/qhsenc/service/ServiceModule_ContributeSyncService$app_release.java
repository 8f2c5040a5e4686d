/*
 * Registers a Dagger Android subcomponent for SyncServiceIntent. The @Binds method places its
 * Factory in the class-keyed map of AndroidInjector factories, where injection of a
 * SyncServiceIntent finds it.
 */
package com.lanrivio.qhsenc.service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link SyncServiceIntent}.
 */
@dagger.Module(subcomponents = ServiceModule_ContributeSyncService$app_release.SyncServiceIntentSubcomponent.class)
public abstract class ServiceModule_ContributeSyncService$app_release {

    private ServiceModule_ContributeSyncService$app_release() {}

    /**
     * The key is the exact class, so a subclass of SyncServiceIntent does not match this entry and
     * would need its own binding.
     */
    @Binds @IntoMap @ClassKey(SyncServiceIntent.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SyncServiceIntentSubcomponent.Factory builder);

    @Subcomponent
    public interface SyncServiceIntentSubcomponent extends AndroidInjector<SyncServiceIntent> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SyncServiceIntent> { }
    }
}
