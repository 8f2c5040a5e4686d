/*
 * Fills the injected fields of a FragmentOne for Dagger. Five providers are stored at
 * construction. On each injectMembers call it takes a value from every provider and passes it to
 * the matching static setter, in a fixed order: adapter, layout manager, divider, session manager,
 * then view model factory. The setters write the fragment's fields directly, so those fields must
 * stay visible within this package.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.misc.SessionManager;
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOne_MembersInjector implements MembersInjector<FragmentOne> {
  /**
   * Each provider is queried once per injectMembers call. Whether the same object comes back each
   * time depends on the provider's binding.
   */
  private final Provider<HeaderListItemAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SimpleDividerItemDecoration> dividerDecoratorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider;

  public FragmentOne_MembersInjector(Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.dividerDecoratorProvider = dividerDecoratorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.headerListViewModelFactoryProvider = headerListViewModelFactoryProvider;
  }

  /**
   * Same as the constructor. It gives callers a static entry point and a MembersInjector-typed
   * result.
   */
  public static MembersInjector<FragmentOne> create(
      Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider) {
    return new FragmentOne_MembersInjector(adapterProvider, layoutManagerProvider, dividerDecoratorProvider, sessionManagerProvider, headerListViewModelFactoryProvider);
  }

  /**
   * Must run before the fragment uses any of these fields, which stay null until then.
   */
  @Override
  public void injectMembers(FragmentOne instance) {
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectDividerDecorator(instance, dividerDecoratorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectHeaderListViewModelFactory(instance, headerListViewModelFactoryProvider.get());
  }

  /**
   * Static setters let other code set a single field without the providers.
   */
  public static void injectAdapter(FragmentOne instance, HeaderListItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(FragmentOne instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectDividerDecorator(FragmentOne instance,
      SimpleDividerItemDecoration dividerDecorator) {
    instance.dividerDecorator = dividerDecorator;
  }

  public static void injectSessionManager(FragmentOne instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * The factory field is the one member FragmentTwoEmpty's injector does not set.
   */
  public static void injectHeaderListViewModelFactory(FragmentOne instance,
      HeaderListViewModelFactory headerListViewModelFactory) {
    instance.headerListViewModelFactory = headerListViewModelFactory;
  }
}
