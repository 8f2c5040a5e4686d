/*
 * Fills four injected fields of a FragmentTwoEmpty for Dagger: the item adapter, layout manager,
 * divider decoration and session manager. Providers are kept from construction and read on each
 * injectMembers call, which hands each value to a static setter that assigns the fragment's field
 * directly. Unlike FragmentOne's injector, it supplies no view model factory.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.misc.SessionManager;
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTwoEmpty_MembersInjector implements MembersInjector<FragmentTwoEmpty> {
  /**
   * Each provider is asked for a value once per injected fragment.
   */
  private final Provider<HeaderListItemAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<SimpleDividerItemDecoration> dividerDecoratorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FragmentTwoEmpty_MembersInjector(Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.dividerDecoratorProvider = dividerDecoratorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * A static factory equal to calling the constructor with the same four providers.
   */
  public static MembersInjector<FragmentTwoEmpty> create(
      Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FragmentTwoEmpty_MembersInjector(adapterProvider, layoutManagerProvider, dividerDecoratorProvider, sessionManagerProvider);
  }

  /**
   * Sets the fields in the fixed order adapter, layout manager, divider, then session manager.
   * They stay null until this runs.
   */
  @Override
  public void injectMembers(FragmentTwoEmpty instance) {
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectDividerDecorator(instance, dividerDecoratorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Direct field writes need the fragment's fields to be non-private and in this package.
   */
  public static void injectAdapter(FragmentTwoEmpty instance, HeaderListItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(FragmentTwoEmpty instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectDividerDecorator(FragmentTwoEmpty instance,
      SimpleDividerItemDecoration dividerDecorator) {
    instance.dividerDecorator = dividerDecorator;
  }

  public static void injectSessionManager(FragmentTwoEmpty instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
