/*
 * Fills ListActivity's injected fields from one Provider per dependency. injectMembers first hands
 * the view model loader Provider itself to the base activity's injector. It then calls get() on
 * the other three providers and assigns the adapter, layout manager and divider in that order. The
 * static inject methods set single fields directly and can be called without an injector instance.
 */
package com.lanrivio.qhsenc.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.base.ViewModelActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.base.ViewModelLoader;
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListActivity_MembersInjector implements MembersInjector<ListActivity> {
  /**
   * Kept as a Provider of the loader rather than a loader, matching what the base class injector
   * takes.
   */
  private final Provider<ViewModelLoader<ListViewModel>> viewModelLoaderProvider;

  private final Provider<RepoAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SimpleDividerItemDecoration> dividerDecoratorProvider;

  /**
   * The four Provider types differ, so passing them in the wrong order fails to compile rather
   * than miswiring a field.
   */
  public ListActivity_MembersInjector(
      Provider<ViewModelLoader<ListViewModel>> viewModelLoaderProvider,
      Provider<RepoAdapter> adapterProvider, Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider) {
    this.viewModelLoaderProvider = viewModelLoaderProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.dividerDecoratorProvider = dividerDecoratorProvider;
  }

  public static MembersInjector<ListActivity> create(
      Provider<ViewModelLoader<ListViewModel>> viewModelLoaderProvider,
      Provider<RepoAdapter> adapterProvider, Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider) {
    return new ListActivity_MembersInjector(viewModelLoaderProvider, adapterProvider, layoutManagerProvider, dividerDecoratorProvider);
  }

  @Override
  public void injectMembers(ListActivity instance) {
    ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
    // RepoAdapter is ActivityScope, so within one component repeated get() calls hand back the
    // same adapter; the layout manager binding has no scope and gives a new one each time.
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectDividerDecorator(instance, dividerDecoratorProvider.get());
  }

  public static void injectAdapter(ListActivity instance, RepoAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(ListActivity instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectDividerDecorator(ListActivity instance,
      SimpleDividerItemDecoration dividerDecorator) {
    instance.dividerDecorator = dividerDecorator;
  }
}
