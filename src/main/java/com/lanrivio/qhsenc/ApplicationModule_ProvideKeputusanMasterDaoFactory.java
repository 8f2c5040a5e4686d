/*
 * Supplies a KeputusanMasterDao to Dagger: get() pulls the ApplicationDatabase from its provider
 * and hands it to ApplicationModule.provideKeputusanMasterDao. The database is resolved on each
 * get() call, not at construction, so whether instances are shared is decided by how the provider
 * itself behaves.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.KeputusanMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideKeputusanMasterDaoFactory implements Factory<KeputusanMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideKeputusanMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public KeputusanMasterDao get() {
    return provideKeputusanMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideKeputusanMasterDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideKeputusanMasterDaoFactory(module, databaseProvider);
  }

  public static KeputusanMasterDao provideKeputusanMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null DAO from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideKeputusanMasterDao(database));
  }
}
