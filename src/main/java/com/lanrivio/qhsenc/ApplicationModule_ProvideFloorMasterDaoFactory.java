/*
 * Supplies the FloorMasterDao by resolving the ApplicationDatabase provider and handing the
 * database to the module. The static provideFloorMasterDao holds the actual work, and get() only
 * feeds it the stored module and a freshly resolved database.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.FloorMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFloorMasterDaoFactory implements Factory<FloorMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideFloorMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FloorMasterDao get() {
    // The provider is resolved on every get(), not once at construction.
    return provideFloorMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideFloorMasterDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideFloorMasterDaoFactory(module, databaseProvider);
  }

  public static FloorMasterDao provideFloorMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // Rejects a null DAO with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFloorMasterDao(database));
  }
}
