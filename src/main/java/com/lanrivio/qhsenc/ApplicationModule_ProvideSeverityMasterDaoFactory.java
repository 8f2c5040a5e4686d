/*
 * Gives Dagger a SeverityMasterDao built from the ApplicationDatabase. get() fetches the database
 * from databaseProvider and forwards it, with the module, to the static provideSeverityMasterDao,
 * which calls ApplicationModule.provideSeverityMasterDao.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.SeverityMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSeverityMasterDaoFactory implements Factory<SeverityMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  /**
   * Holds on to the module and database provider for later get() calls; no work or validation
   * happens during construction.
   */
  public ApplicationModule_ProvideSeverityMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeverityMasterDao get() {
    return provideSeverityMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideSeverityMasterDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideSeverityMasterDaoFactory(module, databaseProvider);
  }

  public static SeverityMasterDao provideSeverityMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSeverityMasterDao(database));
  }
}
