/*
 * Builds a NonConformanceRepository from three providers: the remote API service, the comment DAO
 * and a Context. get() resolves each provider in that order and hands the results to newInstance,
 * which calls the repository's constructor directly. create() only wraps the providers and
 * resolves nothing.
 */
package com.lanrivio.qhsenc.data;

import android.content.Context;

import com.lanrivio.qhsenc.data.local.CommentEntDao;
import com.lanrivio.qhsenc.data.remote.TotalAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonConformanceRepository_Factory implements Factory<NonConformanceRepository> {
  private final Provider<TotalAPIService> apiServiceProvider;

  private final Provider<CommentEntDao> daoProvider;

  private final Provider<Context> contextProvider;

  public NonConformanceRepository_Factory(Provider<TotalAPIService> apiServiceProvider,
      Provider<CommentEntDao> daoProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.daoProvider = daoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NonConformanceRepository get() {
    // Every call resolves the providers again and constructs a new repository, so this factory
    // keeps no instance between calls.
    return newInstance(apiServiceProvider.get(), daoProvider.get(), contextProvider.get());
  }

  public static NonConformanceRepository_Factory create(
      Provider<TotalAPIService> apiServiceProvider, Provider<CommentEntDao> daoProvider,
      Provider<Context> contextProvider) {
    return new NonConformanceRepository_Factory(apiServiceProvider, daoProvider, contextProvider);
  }

  public static NonConformanceRepository newInstance(TotalAPIService apiService, CommentEntDao dao,
      Context context) {
    // No null check is applied here; whatever the three providers returned goes straight to the
    // constructor.
    return new NonConformanceRepository(apiService, dao, context);
  }
}
