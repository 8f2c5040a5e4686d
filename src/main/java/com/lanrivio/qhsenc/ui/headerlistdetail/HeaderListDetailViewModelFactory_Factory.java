/*
 * Builds a HeaderListDetailViewModelFactory around a HeaderListDetailViewModelNoBinding taken from
 * the injected provider.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderListDetailViewModelFactory_Factory implements Factory<HeaderListDetailViewModelFactory> {
  private final Provider<HeaderListDetailViewModelNoBinding> viewModelProvider;

  public HeaderListDetailViewModelFactory_Factory(
      Provider<HeaderListDetailViewModelNoBinding> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public HeaderListDetailViewModelFactory get() {
    // Each call pulls a view model from the provider and wraps it in a new factory, so two get()
    // calls produce two factory objects. Whether those factories share one view model depends on
    // that provider's binding.
    return newInstance(viewModelProvider.get());
  }

  public static HeaderListDetailViewModelFactory_Factory create(
      Provider<HeaderListDetailViewModelNoBinding> viewModelProvider) {
    return new HeaderListDetailViewModelFactory_Factory(viewModelProvider);
  }

  public static HeaderListDetailViewModelFactory newInstance(
      HeaderListDetailViewModelNoBinding viewModel) {
    return new HeaderListDetailViewModelFactory(viewModel);
  }
}
