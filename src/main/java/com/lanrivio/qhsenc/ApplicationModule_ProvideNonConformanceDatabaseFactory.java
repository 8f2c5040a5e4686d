/*
 * Builds the ApplicationDatabase from the Application that appProvider supplies, via
 * ApplicationModule.provideNonConformanceDatabase. The DAO factories in this package each take a
 * Provider<ApplicationDatabase>, the type this factory returns.
 */
package com.lanrivio.qhsenc;

import android.app.Application;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNonConformanceDatabaseFactory implements Factory<ApplicationDatabase> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideNonConformanceDatabaseFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ApplicationDatabase get() {
    // Each call asks appProvider again and reruns the module method; this class keeps no database
    // instance of its own.
    return provideNonConformanceDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvideNonConformanceDatabaseFactory create(
      ApplicationModule module, Provider<Application> appProvider) {
    return new ApplicationModule_ProvideNonConformanceDatabaseFactory(module, appProvider);
  }

  public static ApplicationDatabase provideNonConformanceDatabase(ApplicationModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideNonConformanceDatabase(app));
  }
}
