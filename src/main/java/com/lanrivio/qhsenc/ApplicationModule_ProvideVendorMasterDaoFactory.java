/*
 * Creates VendorMasterDao objects for injection from the ApplicationDatabase that databaseProvider
 * supplies, with ApplicationModule.provideVendorMasterDao deciding how the DAO is obtained.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.VendorMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVendorMasterDaoFactory implements Factory<VendorMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideVendorMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VendorMasterDao get() {
    // Resolving the database inside get() rather than in the constructor lets the factory exist
    // before any database has been built.
    return provideVendorMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideVendorMasterDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideVendorMasterDaoFactory(module, databaseProvider);
  }

  public static VendorMasterDao provideVendorMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // The null check turns a null DAO into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVendorMasterDao(database));
  }
}
