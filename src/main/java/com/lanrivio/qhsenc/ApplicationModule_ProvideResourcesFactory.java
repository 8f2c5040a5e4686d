/*
 * Supplies android.content.res.Resources from ApplicationModule.provideResources. Unlike the DAO
 * factories, it needs no other dependency, only the module.
 */
package com.lanrivio.qhsenc;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(ApplicationModule instance) {
    // A null Resources from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
