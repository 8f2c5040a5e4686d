/*
 * Fills the four dependency fields of a HeaderListActivityWithFragment from providers: the view
 * model factory, the list item adapter, the layout manager and the divider decoration. The
 * providers are held from construction. Each injectMembers call takes one value from each provider
 * and hands it to a static setter that assigns the activity's field directly.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderListActivityWithFragment_MembersInjector implements MembersInjector<HeaderListActivityWithFragment> {
  private final Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider;

  private final Provider<HeaderListItemAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  /**
   * This injector only stores the decoration in the activity; nothing in this class attaches it to
   * a list.
   */
  private final Provider<SimpleDividerItemDecoration> dividerDecoratorProvider;

  public HeaderListActivityWithFragment_MembersInjector(
      Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider,
      Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider) {
    this.headerListViewModelFactoryProvider = headerListViewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.dividerDecoratorProvider = dividerDecoratorProvider;
  }

  public static MembersInjector<HeaderListActivityWithFragment> create(
      Provider<HeaderListViewModelFactory> headerListViewModelFactoryProvider,
      Provider<HeaderListItemAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<SimpleDividerItemDecoration> dividerDecoratorProvider) {
    return new HeaderListActivityWithFragment_MembersInjector(headerListViewModelFactoryProvider, adapterProvider, layoutManagerProvider, dividerDecoratorProvider);
  }

  /**
   * Reads each provider once per call, in field order, and stores the values unchecked, so a
   * second call replaces all four fields with the newly returned objects.
   */
  @Override
  public void injectMembers(HeaderListActivityWithFragment instance) {
    injectHeaderListViewModelFactory(instance, headerListViewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectDividerDecorator(instance, dividerDecoratorProvider.get());
  }

  public static void injectHeaderListViewModelFactory(HeaderListActivityWithFragment instance,
      HeaderListViewModelFactory headerListViewModelFactory) {
    instance.headerListViewModelFactory = headerListViewModelFactory;
  }

  public static void injectAdapter(HeaderListActivityWithFragment instance,
      HeaderListItemAdapter adapter) {
    // Direct field access means adapter must stay visible from this package for this assignment to
    // compile.
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(HeaderListActivityWithFragment instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectDividerDecorator(HeaderListActivityWithFragment instance,
      SimpleDividerItemDecoration dividerDecorator) {
    instance.dividerDecorator = dividerDecorator;
  }
}
