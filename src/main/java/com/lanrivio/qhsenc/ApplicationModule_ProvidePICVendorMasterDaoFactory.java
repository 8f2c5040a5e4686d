/*
 * Makes a PICVendorMasterDao available to Dagger by reading the ApplicationDatabase from
 * databaseProvider on every get() and passing it to ApplicationModule.providePICVendorMasterDao.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.PICVendorMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePICVendorMasterDaoFactory implements Factory<PICVendorMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvidePICVendorMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PICVendorMasterDao get() {
    // The database lookup happens at call time, so the provider must be able to yield a database
    // whenever the DAO is requested.
    return providePICVendorMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvidePICVendorMasterDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvidePICVendorMasterDaoFactory(module, databaseProvider);
  }

  public static PICVendorMasterDao providePICVendorMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // Guards against a null DAO from the module by throwing NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePICVendorMasterDao(database));
  }
}
