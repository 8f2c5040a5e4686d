/*
 * Provides a Utils instance by delegating to ApplicationModule.provideUtils; the module is its
 * only input.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.ui.misc.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUtilsFactory implements Factory<Utils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Utils get() {
    return provideUtils(module);
  }

  public static ApplicationModule_ProvideUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUtilsFactory(module);
  }

  public static Utils provideUtils(ApplicationModule instance) {
    // Fails with NullPointerException when the module hands back null, so Utils values injected
    // through this path are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUtils());
  }
}
