/*
 * Supplies the ClassificationMasterDao: each get() obtains the ApplicationDatabase from its
 * provider and hands it to the module, which returns the DAO, and a null return is rejected.
 * create() only stores the module and the provider, so nothing is resolved until get() runs.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideClassificationMasterDaoFactory implements Factory<ClassificationMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideClassificationMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ClassificationMasterDao get() {
    // Resolving the database here rather than in the constructor defers the database lookup until
    // a DAO is actually requested.
    return provideClassificationMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideClassificationMasterDaoFactory create(
      ApplicationModule module, Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideClassificationMasterDaoFactory(module, databaseProvider);
  }

  public static ClassificationMasterDao provideClassificationMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // Throws NullPointerException if the module yields null for this DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideClassificationMasterDao(database));
  }
}
