/*
 * Supplies a LinearLayoutManager for the detail screen by calling HeaderListDetailModule with a
 * Context taken from the held provider. The static provideLinearLayoutManager runs the same module
 * call without needing a factory object.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeaderListDetailModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final HeaderListDetailModule module;

  private final Provider<Context> contextProvider;

  public HeaderListDetailModule_ProvideLinearLayoutManagerFactory(HeaderListDetailModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // The Context is fetched on each call, and the module constructs a new LinearLayoutManager
    // with it every time.
    return provideLinearLayoutManager(module, contextProvider.get());
  }

  public static HeaderListDetailModule_ProvideLinearLayoutManagerFactory create(
      HeaderListDetailModule module, Provider<Context> contextProvider) {
    return new HeaderListDetailModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager provideLinearLayoutManager(HeaderListDetailModule instance,
      Context context) {
    // A null returned by the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(context));
  }
}
