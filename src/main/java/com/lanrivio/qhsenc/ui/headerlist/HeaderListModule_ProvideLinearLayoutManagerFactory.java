/*
 * Supplies a LinearLayoutManager for the header list by calling HeaderListModule with a Context.
 * The Context comes from the held provider on each get(). The static provideLinearLayoutManager
 * lets the same module call be made without a factory object.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeaderListModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final HeaderListModule module;

  private final Provider<Context> contextProvider;

  public HeaderListModule_ProvideLinearLayoutManagerFactory(HeaderListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager(module, contextProvider.get());
  }

  public static HeaderListModule_ProvideLinearLayoutManagerFactory create(HeaderListModule module,
      Provider<Context> contextProvider) {
    return new HeaderListModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager provideLinearLayoutManager(HeaderListModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(context));
  }
}
