/*
 * Supplies the HseCategoryEntDao: each get() resolves the ApplicationDatabase provider, passes the
 * database to the module's provider method and rejects a null result. create() and the constructor
 * only store the module and the provider, so no database is touched until get() runs.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.HseCategoryEntDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHseCategoryEntDaoFactory implements Factory<HseCategoryEntDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideHseCategoryEntDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HseCategoryEntDao get() {
    // The database is obtained before the module is called, and again on each call.
    return provideHseCategoryEntDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideHseCategoryEntDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideHseCategoryEntDaoFactory(module, databaseProvider);
  }

  public static HseCategoryEntDao provideHseCategoryEntDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHseCategoryEntDao(database));
  }
}
