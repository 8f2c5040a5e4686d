/*
 * Injects the single field of the base ViewModelActivity, the provider of its ViewModelLoader, for
 * any view-model type T and binding type B. The injectors for AnnotationActivity and
 * CommentListActivity call the static injectViewModelLoaderProvider directly, so this base field
 * is set before their own fields.
 */
package com.lanrivio.qhsenc.ui.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelActivity_MembersInjector<T extends ViewModel, B extends ViewDataBinding> implements MembersInjector<ViewModelActivity<T, B>> {
  private final Provider<ViewModelLoader<T>> viewModelLoaderProvider;

  public ViewModelActivity_MembersInjector(
      Provider<ViewModelLoader<T>> viewModelLoaderProvider) {
    this.viewModelLoaderProvider = viewModelLoaderProvider;
  }

  public static <T extends ViewModel, B extends ViewDataBinding> MembersInjector<ViewModelActivity<T, B>> create(Provider<ViewModelLoader<T>> viewModelLoaderProvider) {
    return new ViewModelActivity_MembersInjector<T, B>(viewModelLoaderProvider);
  }

  @Override
  public void injectMembers(ViewModelActivity<T, B> instance) {
    injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
  }

  public static <T extends ViewModel, B extends ViewDataBinding> void injectViewModelLoaderProvider(
      ViewModelActivity<T, B> instance, Provider<ViewModelLoader<T>> viewModelLoaderProvider) {
    // The Provider is kept unresolved, so no loader or view model exists until get() is called on
    // this field.
    instance.viewModelLoaderProvider = viewModelLoaderProvider;
  }
}
