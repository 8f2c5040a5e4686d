/*
 * Supplies NonConformanceEntDao instances by combining the stored module and databaseProvider in
 * get(). That method fetches the database and passes it to
 * ApplicationModule.provideNonConformanceEntDao.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNonConformanceEntDaoFactory implements Factory<NonConformanceEntDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  /**
   * Both arguments are kept as given and neither is checked for null here, so a null module or
   * provider fails only when get() is called.
   */
  public ApplicationModule_ProvideNonConformanceEntDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NonConformanceEntDao get() {
    return provideNonConformanceEntDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideNonConformanceEntDaoFactory create(
      ApplicationModule module, Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideNonConformanceEntDaoFactory(module, databaseProvider);
  }

  public static NonConformanceEntDao provideNonConformanceEntDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNonConformanceEntDao(database));
  }
}
