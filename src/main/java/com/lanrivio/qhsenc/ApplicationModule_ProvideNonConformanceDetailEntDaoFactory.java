/*
 * Produces a NonConformanceDetailEntDao for injection. get() resolves the ApplicationDatabase
 * through databaseProvider, then delegates to ApplicationModule.provideNonConformanceDetailEntDao.
 * The static provideNonConformanceDetailEntDao does the same work for a database already in hand
 * and rejects a null result. create() and the constructor are interchangeable ways to bind the
 * module and the provider.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.NonConformanceDetailEntDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNonConformanceDetailEntDaoFactory implements Factory<NonConformanceDetailEntDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideNonConformanceDetailEntDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NonConformanceDetailEntDao get() {
    // No result is cached, so two get() calls make two module calls.
    return provideNonConformanceDetailEntDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideNonConformanceDetailEntDaoFactory create(
      ApplicationModule module, Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideNonConformanceDetailEntDaoFactory(module, databaseProvider);
  }

  public static NonConformanceDetailEntDao provideNonConformanceDetailEntDao(
      ApplicationModule instance, ApplicationDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideNonConformanceDetailEntDao(database));
  }
}
