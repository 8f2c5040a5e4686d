/*
 * Supplies WorkMasterDao for injection. The constructor or create() binds a module and a database
 * provider, and each get() reads the ApplicationDatabase and routes it through
 * ApplicationModule.provideWorkMasterDao.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.WorkMasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWorkMasterDaoFactory implements Factory<WorkMasterDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideWorkMasterDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkMasterDao get() {
    return provideWorkMasterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideWorkMasterDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideWorkMasterDaoFactory(module, databaseProvider);
  }

  /**
   * Callable directly with an existing database; the module's result is checked, and null leads to
   * a NullPointerException rather than a null DAO.
   */
  public static WorkMasterDao provideWorkMasterDao(ApplicationModule instance,
      ApplicationDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkMasterDao(database));
  }
}
