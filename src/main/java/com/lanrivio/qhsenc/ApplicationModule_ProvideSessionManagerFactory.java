/*
 * Provides the SessionManager by calling ApplicationModule.provideSessionManager, which takes no
 * arguments, so the module is the factory's only input.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSessionManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    // Nothing is cached here: each get() repeats the module call and rejects a null result with
    // NullPointerException.
    return provideSessionManager(module);
  }

  public static ApplicationModule_ProvideSessionManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager());
  }
}
