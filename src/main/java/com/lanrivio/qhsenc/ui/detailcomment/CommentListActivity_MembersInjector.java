/*
 * Fills the injectable fields of a CommentListActivity from five providers captured at
 * construction. injectMembers first passes the view-model loader provider, unresolved, to the
 * shared ViewModelActivity injector. It then resolves the adapter, layout manager, divider
 * decoration and session manager in that order and writes each straight into the activity's field.
 * The static per-field methods let code set a single field without building an injector.
 */
package com.lanrivio.qhsenc.ui.detailcomment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.base.ViewModelActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.base.ViewModelLoader;
import com.lanrivio.qhsenc.ui.misc.SessionManager;
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListActivity_MembersInjector implements MembersInjector<CommentListActivity> {
  private final Provider<ViewModelLoader<CommentListViewModel>> viewModelLoaderProvider;

  private final Provider<CommentListItemAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SimpleDividerItemDecoration> dividerDecoratorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CommentListActivity_MembersInjector(
      Provider<ViewModelLoader<CommentListViewModel>> viewModelLoaderProvider,
      Provider<CommentListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelLoaderProvider = viewModelLoaderProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.dividerDecoratorProvider = dividerDecoratorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CommentListActivity> create(
      Provider<ViewModelLoader<CommentListViewModel>> viewModelLoaderProvider,
      Provider<CommentListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CommentListActivity_MembersInjector(viewModelLoaderProvider, adapterProvider, layoutManagerProvider, dividerDecoratorProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    // The base-class field comes first; the loader provider is stored rather than resolved, so no
    // loader or view model is created during injection.
    ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
    // Each following get() runs once per injected activity; if one provider throws, the fields
    // after it stay unset while the earlier ones are already written.
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectDividerDecorator(instance, dividerDecoratorProvider.get());
    // A SessionManager is also taken by CommentListViewModel_Factory, and the activity and view
    // model share one instance only if its binding hands out the same object.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectAdapter(CommentListActivity instance, CommentListItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(CommentListActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectDividerDecorator(CommentListActivity instance,
      SimpleDividerItemDecoration dividerDecorator) {
    instance.dividerDecorator = dividerDecorator;
  }

  public static void injectSessionManager(CommentListActivity instance,
      SessionManager sessionManager) {
    // Direct assignment means sessionManager must not be private, and a null value is stored as
    // given.
    instance.sessionManager = sessionManager;
  }
}
