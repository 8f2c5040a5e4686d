/*
 * Turns ListModule's provider method into a Dagger Factory: get() takes a Context from its
 * provider on every call and passes it to the module, so each call makes a new
 * LinearLayoutManager. The static helper wraps the module call in checkNotNullFromProvides, which
 * throws rather than letting a null reach an injected field.
 */
package com.lanrivio.qhsenc.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ListModule module;

  private final Provider<Context> contextProvider;

  public ListModule_ProvideLinearLayoutManagerFactory(ListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager(module, contextProvider.get());
  }

  public static ListModule_ProvideLinearLayoutManagerFactory create(ListModule module,
      Provider<Context> contextProvider) {
    return new ListModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager provideLinearLayoutManager(ListModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(context));
  }
}
