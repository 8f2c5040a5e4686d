/*
 * Supplies the AssignToPICInqEntDao built from the ApplicationDatabase. get() first resolves the
 * database provider, then passes that database to the module's provider method. The static
 * provideAssignToPICInqEntDao does the same work for a caller that already holds a database.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAssignToPICInqEntDaoFactory implements Factory<AssignToPICInqEntDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideAssignToPICInqEntDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AssignToPICInqEntDao get() {
    // The database provider is consulted on every call, before the module is asked for the DAO.
    return provideAssignToPICInqEntDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideAssignToPICInqEntDaoFactory create(
      ApplicationModule module, Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideAssignToPICInqEntDaoFactory(module, databaseProvider);
  }

  public static AssignToPICInqEntDao provideAssignToPICInqEntDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // A null DAO from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignToPICInqEntDao(database));
  }
}
