/*
 * Exposes the Context returned by ActivityModule.provideActivityContext() as a Dagger Factory,
 * delegating every get() call to the module passed at construction.
 */
package com.lanrivio.qhsenc.ui.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static ActivityModule_ProvideActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }

  public static Context provideActivityContext(ActivityModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing context fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }
}
