/*
 * Builds a new DetailViewModel on every get from the Repo its provider supplies. newInstance
 * constructs one directly from a Repo, without a provider.
 */
package com.lanrivio.qhsenc.ui.detail;

import com.lanrivio.qhsenc.data.remote.model.Repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<Repo> repoProvider;

  public DetailViewModel_Factory(Provider<Repo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DetailViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<Repo> repoProvider) {
    return new DetailViewModel_Factory(repoProvider);
  }

  public static DetailViewModel newInstance(Repo repo) {
    return new DetailViewModel(repo);
  }
}
