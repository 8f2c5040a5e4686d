/*
 * Creates a ViewModelLoader for any view-model type T from a Context and a provider of T. The
 * context is resolved when get() runs. The view-model provider is passed on unresolved, so the
 * loader decides when a T is built.
 */
package com.lanrivio.qhsenc.ui.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelLoader_Factory<T extends ViewModel> implements Factory<ViewModelLoader<T>> {
  private final Provider<Context> contextProvider;

  private final Provider<T> viewModelFactoryProvider;

  public ViewModelLoader_Factory(Provider<Context> contextProvider,
      Provider<T> viewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelLoader<T> get() {
    // Only contextProvider is resolved here; viewModelFactoryProvider is handed over as a
    // Provider, so calling get() never constructs a view model.
    return newInstance(contextProvider.get(), viewModelFactoryProvider);
  }

  public static <T extends ViewModel> ViewModelLoader_Factory<T> create(
      Provider<Context> contextProvider, Provider<T> viewModelFactoryProvider) {
    return new ViewModelLoader_Factory<T>(contextProvider, viewModelFactoryProvider);
  }

  public static <T extends ViewModel> ViewModelLoader<T> newInstance(Context context,
      Provider<T> viewModelFactory) {
    return new ViewModelLoader<T>(context, viewModelFactory);
  }
}
