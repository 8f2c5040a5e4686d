/*
 * Turns the ApplicationDatabase into a PictureProgressEntDao for injection, with
 * ApplicationModule.providePictureProgressDao doing the conversion.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePictureProgressDaoFactory implements Factory<PictureProgressEntDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  /**
   * Stores the module and provider only; the database is not touched until get() runs.
   */
  public ApplicationModule_ProvidePictureProgressDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PictureProgressEntDao get() {
    // Every call re-reads the provider and re-invokes the module, so whether the DAO is shared is
    // decided outside this class.
    return providePictureProgressDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvidePictureProgressDaoFactory create(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvidePictureProgressDaoFactory(module, databaseProvider);
  }

  public static PictureProgressEntDao providePictureProgressDao(ApplicationModule instance,
      ApplicationDatabase database) {
    // Throws NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.providePictureProgressDao(database));
  }
}
