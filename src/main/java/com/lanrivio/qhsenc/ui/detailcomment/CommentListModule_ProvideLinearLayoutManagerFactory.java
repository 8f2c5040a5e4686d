/*
 * Gives the comment list a LinearLayoutManager built by CommentListModule from a Context supplied
 * by the provider. Each get asks the module for a fresh instance, since nothing is cached.
 * checkNotNullFromProvides throws if the module returns null instead of a manager.
 */
package com.lanrivio.qhsenc.ui.detailcomment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentListModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CommentListModule module;

  private final Provider<Context> contextProvider;

  public CommentListModule_ProvideLinearLayoutManagerFactory(CommentListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager(module, contextProvider.get());
  }

  public static CommentListModule_ProvideLinearLayoutManagerFactory create(CommentListModule module,
      Provider<Context> contextProvider) {
    return new CommentListModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  /**
   * Called by get. It can also be called directly with a module and a context when no provider is
   * at hand.
   */
  public static LinearLayoutManager provideLinearLayoutManager(CommentListModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(context));
  }
}
