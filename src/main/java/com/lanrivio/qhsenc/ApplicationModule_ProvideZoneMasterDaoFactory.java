/*
 * Makes ZoneMasterDao injectable by pairing the stored ApplicationModule with an
 * ApplicationDatabase obtained from databaseProvider at request time, then calling
 * provideZoneMasterDao on the module.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.ZoneMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideZoneMasterDaoFactory implements Factory<ZoneMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideZoneMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ZoneMasterDao get() {
    // The provider is queried on every call, and this class keeps no DAO between calls.
    return provideZoneMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideZoneMasterDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideZoneMasterDaoFactory(module, databaseProvider);
  }

  public static ZoneMasterDao provideZoneMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideZoneMasterDao(database));
  }
}
