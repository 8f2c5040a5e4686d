/*
 * Provides a PictureFindingEntDao: get() asks databaseProvider for the ApplicationDatabase, and
 * ApplicationModule.providePictureFindingDao derives the DAO from it. The static
 * providePictureFindingDao holds the actual call and the null check, so get() and direct static
 * calls behave the same.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePictureFindingDaoFactory implements Factory<PictureFindingEntDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvidePictureFindingDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PictureFindingEntDao get() {
    return providePictureFindingDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvidePictureFindingDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvidePictureFindingDaoFactory(module, databaseProvider);
  }

  public static PictureFindingEntDao providePictureFindingDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // A module method that returns null makes this throw NullPointerException rather than pass
    // null on to the injection target.
    return Preconditions.checkNotNullFromProvides(instance.providePictureFindingDao(database));
  }
}
