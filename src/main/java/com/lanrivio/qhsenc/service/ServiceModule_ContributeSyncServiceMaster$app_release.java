/*
 * Registers a Dagger Android subcomponent for SyncServiceIntentMaster. Its Factory is bound into
 * the class-keyed map of AndroidInjector factories, so injecting that service finds the factory
 * and builds the subcomponent.
 */
package com.lanrivio.qhsenc.service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link SyncServiceIntentMaster}.
 */
@dagger.Module(subcomponents = ServiceModule_ContributeSyncServiceMaster$app_release.SyncServiceIntentMasterSubcomponent.class)
public abstract class ServiceModule_ContributeSyncServiceMaster$app_release {

    private ServiceModule_ContributeSyncServiceMaster$app_release() {}

    @Binds @IntoMap @ClassKey(SyncServiceIntentMaster.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SyncServiceIntentMasterSubcomponent.Factory builder);

    @Subcomponent
    public interface SyncServiceIntentMasterSubcomponent extends AndroidInjector<SyncServiceIntentMaster> {

        /**
         * The Factory's create method, inherited from AndroidInjector.Factory, takes the service
         * instance and returns the subcomponent that injects it.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SyncServiceIntentMaster> { }
    }
}
