/*
 * Builds SyncCommentJob instances for dependency injection. The factory holds three providers, and
 * each get() pulls one API service, one comment DAO and one Utils from them and passes them to the
 * constructor in that order. create() wraps the providers in a factory, and newInstance() skips
 * providers for callers that already hold the three values.
 */
package com.lanrivio.qhsenc.data.remote.service;

import com.lanrivio.qhsenc.data.local.CommentEntDao;
import com.lanrivio.qhsenc.data.remote.TotalAPIService;
import com.lanrivio.qhsenc.ui.misc.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncCommentJob_Factory implements Factory<SyncCommentJob> {
  private final Provider<TotalAPIService> apiServiceProvider;

  private final Provider<CommentEntDao> daoProvider;

  private final Provider<Utils> utilsProvider;

  public SyncCommentJob_Factory(Provider<TotalAPIService> apiServiceProvider,
      Provider<CommentEntDao> daoProvider, Provider<Utils> utilsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.daoProvider = daoProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SyncCommentJob get() {
    return newInstance(apiServiceProvider.get(), daoProvider.get(), utilsProvider.get());
  }

  public static SyncCommentJob_Factory create(Provider<TotalAPIService> apiServiceProvider,
      Provider<CommentEntDao> daoProvider, Provider<Utils> utilsProvider) {
    return new SyncCommentJob_Factory(apiServiceProvider, daoProvider, utilsProvider);
  }

  public static SyncCommentJob newInstance(TotalAPIService apiService, CommentEntDao dao,
      Utils utils) {
    return new SyncCommentJob(apiService, dao, utils);
  }
}
