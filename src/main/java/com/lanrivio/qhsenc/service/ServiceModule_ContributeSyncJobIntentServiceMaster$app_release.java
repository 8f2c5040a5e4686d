/*
 * Registers a Dagger Android subcomponent for SyncJobIntentServiceMaster. The abstract binding
 * puts the subcomponent's Factory into the map of AndroidInjector factories, keyed by the service
 * class. Injecting such a service looks up that key and builds the subcomponent that fills its
 * fields.
 */
package com.lanrivio.qhsenc.service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link SyncJobIntentServiceMaster}.
 */
@dagger.Module(subcomponents = ServiceModule_ContributeSyncJobIntentServiceMaster$app_release.SyncJobIntentServiceMasterSubcomponent.class)
public abstract class ServiceModule_ContributeSyncJobIntentServiceMaster$app_release {

    /**
     * The private constructor means the module cannot be instantiated; Dagger uses only its
     * annotations and abstract binding.
     */
    private ServiceModule_ContributeSyncJobIntentServiceMaster$app_release() {}

    @Binds @IntoMap @ClassKey(SyncJobIntentServiceMaster.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SyncJobIntentServiceMasterSubcomponent.Factory builder);

    @Subcomponent
    public interface SyncJobIntentServiceMasterSubcomponent extends AndroidInjector<SyncJobIntentServiceMaster> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SyncJobIntentServiceMaster> { }
    }
}
