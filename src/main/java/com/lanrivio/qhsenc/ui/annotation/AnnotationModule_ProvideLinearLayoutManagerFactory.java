/*
 * Supplies a LinearLayoutManager by calling AnnotationModule's provideLinearLayoutManager with a
 * Context from the given provider. Nothing is cached, so every get calls the module again. A null
 * returned by the module is turned into an exception by checkNotNullFromProvides.
 */
package com.lanrivio.qhsenc.ui.annotation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnotationModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final AnnotationModule module;

  private final Provider<Context> contextProvider;

  public AnnotationModule_ProvideLinearLayoutManagerFactory(AnnotationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager(module, contextProvider.get());
  }

  public static AnnotationModule_ProvideLinearLayoutManagerFactory create(AnnotationModule module,
      Provider<Context> contextProvider) {
    return new AnnotationModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  /**
   * This static form lets callers pass the module and context directly, without a provider.
   */
  public static LinearLayoutManager provideLinearLayoutManager(AnnotationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(context));
  }
}
