/*
 * Fills TaskListActivity's injected fields from one Provider per dependency. injectMembers first
 * hands the view model loader Provider to the base activity's injector without calling get(). It
 * then takes a value from each of the other four providers and assigns the adapter, layout
 * manager, divider and session manager in that order. The static setters assign one field each and
 * need no injector instance.
 */
package com.lanrivio.qhsenc.ui.tasklist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.base.ViewModelActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.base.ViewModelLoader;
import com.lanrivio.qhsenc.ui.misc.SessionManager;
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListActivity_MembersInjector implements MembersInjector<TaskListActivity> {
  /**
   * Typed to TaskListViewModel, so the base class's loader is one for that view model;
   * ListActivity's injector does the same with ListViewModel.
   */
  private final Provider<ViewModelLoader<TaskListViewModel>> viewModelLoaderProvider;

  private final Provider<TaskListItemAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SimpleDividerItemDecoration> dividerDecoratorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The five Provider types differ, so a wrong argument order fails to compile.
   */
  public TaskListActivity_MembersInjector(
      Provider<ViewModelLoader<TaskListViewModel>> viewModelLoaderProvider,
      Provider<TaskListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelLoaderProvider = viewModelLoaderProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.dividerDecoratorProvider = dividerDecoratorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<TaskListActivity> create(
      Provider<ViewModelLoader<TaskListViewModel>> viewModelLoaderProvider,
      Provider<TaskListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TaskListActivity_MembersInjector(viewModelLoaderProvider, adapterProvider, layoutManagerProvider, dividerDecoratorProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(TaskListActivity instance) {
    ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
    // Each of these get() calls happens per injection; whether two injections share an adapter or
    // session manager depends on how the component scopes those bindings.
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectDividerDecorator(instance, dividerDecoratorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Assigns as given, with no null check, so whatever the provider returned is what the activity
   * sees.
   */
  public static void injectAdapter(TaskListActivity instance, TaskListItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(TaskListActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectDividerDecorator(TaskListActivity instance,
      SimpleDividerItemDecoration dividerDecorator) {
    instance.dividerDecorator = dividerDecorator;
  }

  public static void injectSessionManager(TaskListActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
