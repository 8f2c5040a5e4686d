/*
 * Supplies the CoordinatesEntDao by resolving the ApplicationDatabase provider and asking the
 * module for the DAO that works on that database. get() and the static provideCoordinatesDao do
 * the same work, and the static form takes a database already in hand.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCoordinatesDaoFactory implements Factory<CoordinatesEntDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideCoordinatesDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CoordinatesEntDao get() {
    // The database is resolved first, so the module only ever sees a concrete database, never the
    // provider.
    return provideCoordinatesDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideCoordinatesDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideCoordinatesDaoFactory(module, databaseProvider);
  }

  public static CoordinatesEntDao provideCoordinatesDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCoordinatesDao(database));
  }
}
