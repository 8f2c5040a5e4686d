/*
 * Builds ListViewModel for Dagger: it keeps one Provider for the API service and one for the
 * network interactor. get() takes a value from each and calls the constructor, so every get()
 * yields a new view model. create() and newInstance() let other wiring code make the factory or a
 * view model directly.
 */
package com.lanrivio.qhsenc.ui.list;

import com.lanrivio.qhsenc.data.remote.GithubApiService;
import com.lanrivio.qhsenc.network.NetworkInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListViewModel_Factory implements Factory<ListViewModel> {
  private final Provider<GithubApiService> apiServiceProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  public ListViewModel_Factory(Provider<GithubApiService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkInteractorProvider = networkInteractorProvider;
  }

  @Override
  public ListViewModel get() {
    return newInstance(apiServiceProvider.get(), networkInteractorProvider.get());
  }

  public static ListViewModel_Factory create(Provider<GithubApiService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new ListViewModel_Factory(apiServiceProvider, networkInteractorProvider);
  }

  public static ListViewModel newInstance(GithubApiService apiService,
      NetworkInteractor networkInteractor) {
    return new ListViewModel(apiService, networkInteractor);
  }
}
