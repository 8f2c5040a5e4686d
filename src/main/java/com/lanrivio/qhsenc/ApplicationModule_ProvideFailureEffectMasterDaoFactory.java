/*
 * Supplies the FailureEffectMasterDao: get() pulls the ApplicationDatabase from its provider and
 * passes it to the module's provider method, rejecting a null result. The factory stores only the
 * module and the provider, so each get() repeats the lookup instead of keeping a DAO.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFailureEffectMasterDaoFactory implements Factory<FailureEffectMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideFailureEffectMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FailureEffectMasterDao get() {
    // Database lookup happens on each call, before the module builds or returns the DAO.
    return provideFailureEffectMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideFailureEffectMasterDaoFactory create(
      ApplicationModule module, Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideFailureEffectMasterDaoFactory(module, databaseProvider);
  }

  public static FailureEffectMasterDao provideFailureEffectMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFailureEffectMasterDao(database));
  }
}
