/*
 * Builds AnnotationViewModel instances by resolving a GithubApiService and a NetworkInteractor
 * from their providers and passing them to the view model's constructor. get() resolves both on
 * every call, while newInstance accepts values that are already resolved.
 */
package com.lanrivio.qhsenc.ui.annotation;

import com.lanrivio.qhsenc.data.remote.GithubApiService;
import com.lanrivio.qhsenc.network.NetworkInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnotationViewModel_Factory implements Factory<AnnotationViewModel> {
  private final Provider<GithubApiService> apiServiceProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  public AnnotationViewModel_Factory(Provider<GithubApiService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkInteractorProvider = networkInteractorProvider;
  }

  @Override
  public AnnotationViewModel get() {
    // Providers are resolved in constructor-argument order: the API service first, then the
    // network interactor.
    return newInstance(apiServiceProvider.get(), networkInteractorProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get() runs.
   */
  public static AnnotationViewModel_Factory create(Provider<GithubApiService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new AnnotationViewModel_Factory(apiServiceProvider, networkInteractorProvider);
  }

  public static AnnotationViewModel newInstance(GithubApiService apiService,
      NetworkInteractor networkInteractor) {
    return new AnnotationViewModel(apiService, networkInteractor);
  }
}
