/*
 * Fills FragmentOneTask's six injected fields. The constructor and create() keep one Provider per
 * dependency, and injectMembers calls get() on each and assigns the result through the matching
 * static method, in declaration order. Unlike the activity injectors, there is no base-class step
 * and no view model loader, so all six assignments happen in this class.
 */
package com.lanrivio.qhsenc.ui.tasklist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.headerlist.HeaderListItemAdapter;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelFactory;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelFactory;
import com.lanrivio.qhsenc.ui.misc.SessionManager;
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOneTask_MembersInjector implements MembersInjector<FragmentOneTask> {
  /**
   * Nothing is resolved when the injector is built; each Provider is asked only inside
   * injectMembers.
   */
  private final Provider<HeaderListItemAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SimpleDividerItemDecoration> dividerDecoratorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider;

  private final Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider;

  /**
   * The six Provider types all differ, so swapping two arguments fails to compile instead of
   * filling the wrong field.
   */
  public FragmentOneTask_MembersInjector(Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider,
      Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.dividerDecoratorProvider = dividerDecoratorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.headerListViewModelFactoryProvider = headerListViewModelFactoryProvider;
    this.headerListDetailViewModelFactoryProvider = headerListDetailViewModelFactoryProvider;
  }

  public static MembersInjector<FragmentOneTask> create(
      Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider,
      Provider<HeaderListDetailViewModelFactory> headerListDetailViewModelFactoryProvider) {
    return new FragmentOneTask_MembersInjector(adapterProvider, layoutManagerProvider, dividerDecoratorProvider, sessionManagerProvider, headerListViewModelFactoryProvider, headerListDetailViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentOneTask instance) {
    // Each field gets its own get() call per injection; whether a second injection reuses an
    // instance depends on how the component scopes each binding.
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectDividerDecorator(instance, dividerDecoratorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    // The two factory fields come last; the fragment receives factory objects here, not view
    // models.
    injectHeaderListViewModelFactory(instance, headerListViewModelFactoryProvider.get());
    injectHeaderListDetailViewModelFactory(instance, headerListDetailViewModelFactoryProvider.get());
  }

  /**
   * Static, so a single field can be set with no injector instance; the value is assigned as
   * given.
   */
  public static void injectAdapter(FragmentOneTask instance, HeaderListItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(FragmentOneTask instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * The same divider class the list screens use, drawing a one-dp grey line under each row.
   */
  public static void injectDividerDecorator(FragmentOneTask instance,
      SimpleDividerItemDecoration dividerDecorator) {
    instance.dividerDecorator = dividerDecorator;
  }

  public static void injectSessionManager(FragmentOneTask instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectHeaderListViewModelFactory(FragmentOneTask instance,
      HeaderListViewModelFactory headerListViewModelFactory) {
    instance.headerListViewModelFactory = headerListViewModelFactory;
  }

  public static void injectHeaderListDetailViewModelFactory(FragmentOneTask instance,
      HeaderListDetailViewModelFactory headerListDetailViewModelFactory) {
    instance.headerListDetailViewModelFactory = headerListDetailViewModelFactory;
  }
}
