/*
 * Fills the injectable fields of an AnnotationActivity from three providers captured at
 * construction. injectMembers first hands the view-model loader provider itself to the shared
 * ViewModelActivity injector. It then resolves an adapter and a layout manager and assigns them
 * straight into the activity's fields. The static per-field methods let code set one field without
 * building an injector.
 */
package com.lanrivio.qhsenc.ui.annotation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.base.ViewModelActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.base.ViewModelLoader;
import com.lanrivio.qhsenc.ui.list.RepoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnotationActivity_MembersInjector implements MembersInjector<AnnotationActivity> {
  private final Provider<ViewModelLoader<AnnotationViewModel>> viewModelLoaderProvider;

  private final Provider<RepoAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public AnnotationActivity_MembersInjector(
      Provider<ViewModelLoader<AnnotationViewModel>> viewModelLoaderProvider,
      Provider<RepoAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.viewModelLoaderProvider = viewModelLoaderProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<AnnotationActivity> create(
      Provider<ViewModelLoader<AnnotationViewModel>> viewModelLoaderProvider,
      Provider<RepoAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new AnnotationActivity_MembersInjector(viewModelLoaderProvider, adapterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(AnnotationActivity instance) {
    // The provider is stored unresolved, so no ViewModelLoader is built during injection; one is
    // created only when get() is called on it.
    ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
    // get() runs once per injected activity, so whether each activity receives a fresh or shared
    // adapter depends on how the provider is bound.
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  public static void injectAdapter(AnnotationActivity instance, RepoAdapter adapter) {
    // The field is written directly, so it must be visible from this package, and a null adapter
    // is stored as given.
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(AnnotationActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
