/*
 * Hands a CommentEntDao to Dagger by asking ApplicationModule.provideNonConformanceCommentDao for
 * it, using the ApplicationDatabase taken from databaseProvider. The constructor only stores its
 * two inputs. The database is not requested until get() runs, and each request repeats the module
 * call.
 */
package com.lanrivio.qhsenc;

import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.local.CommentEntDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNonConformanceCommentDaoFactory implements Factory<CommentEntDao> {
  private final ApplicationModule module;

  private final Provider<ApplicationDatabase> databaseProvider;

  public ApplicationModule_ProvideNonConformanceCommentDaoFactory(ApplicationModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommentEntDao get() {
    return provideNonConformanceCommentDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideNonConformanceCommentDaoFactory create(
      ApplicationModule module, Provider<ApplicationDatabase> databaseProvider) {
    return new ApplicationModule_ProvideNonConformanceCommentDaoFactory(module, databaseProvider);
  }

  /**
   * Static entry point for callers that already hold a database; a null result from the module
   * raises NullPointerException here.
   */
  public static CommentEntDao provideNonConformanceCommentDao(ApplicationModule instance,
      ApplicationDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideNonConformanceCommentDao(database));
  }
}
