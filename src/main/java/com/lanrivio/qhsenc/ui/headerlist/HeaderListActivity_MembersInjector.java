/*
 * Fills the injectable fields of a HeaderListActivity from five providers held since construction.
 * injectMembers hands the view model loader provider itself to the base-class injector. The
 * adapter, layout manager, divider decoration and session manager are each obtained with get()
 * when injection runs. The static inject methods then write them straight into the activity's
 * fields. Those static methods can also be called alone to set a single field.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.base.ViewModelActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.base.ViewModelLoader;
import com.lanrivio.qhsenc.ui.misc.SessionManager;
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderListActivity_MembersInjector implements MembersInjector<HeaderListActivity> {
  /**
   * injectMembers never calls get() on this provider; it passes the provider object itself to the
   * base-class injector.
   */
  private final Provider<ViewModelLoader<HeaderListViewModel>> viewModelLoaderProvider;

  private final Provider<HeaderListItemAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SimpleDividerItemDecoration> dividerDecoratorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public HeaderListActivity_MembersInjector(
      Provider<ViewModelLoader<HeaderListViewModel>> viewModelLoaderProvider,
      Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelLoaderProvider = viewModelLoaderProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.dividerDecoratorProvider = dividerDecoratorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Does the same as the constructor, so wiring code can use either form.
   */
  public static MembersInjector<HeaderListActivity> create(
      Provider<ViewModelLoader<HeaderListViewModel>> viewModelLoaderProvider,
      Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new HeaderListActivity_MembersInjector(viewModelLoaderProvider, adapterProvider, layoutManagerProvider, dividerDecoratorProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(HeaderListActivity instance) {
    // The base-class field is set first, then this class's four fields. Each get() below runs once
    // per injectMembers call, so whether a new or a shared object arrives depends on how that
    // provider is bound.
    ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectDividerDecorator(instance, dividerDecoratorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * A plain field write with no null check; the activity field must be visible from this package
   * for the assignment to compile.
   */
  public static void injectAdapter(HeaderListActivity instance, HeaderListItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(HeaderListActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectDividerDecorator(HeaderListActivity instance,
      SimpleDividerItemDecoration dividerDecorator) {
    instance.dividerDecorator = dividerDecorator;
  }

  public static void injectSessionManager(HeaderListActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
