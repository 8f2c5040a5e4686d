/*
 * Lets Dagger obtain a LinearLayoutManager from TaskListModule: get takes a Context from the
 * provider and passes it to the module's provideLinearLayoutManager, and
 * Preconditions.checkNotNullFromProvides rejects a null result before it reaches the graph.
 */
package com.lanrivio.qhsenc.ui.tasklist;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskListModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final TaskListModule module;

  private final Provider<Context> contextProvider;

  public TaskListModule_ProvideLinearLayoutManagerFactory(TaskListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Nothing is cached, so every get asks the provider and the module again.
    return provideLinearLayoutManager(module, contextProvider.get());
  }

  public static TaskListModule_ProvideLinearLayoutManagerFactory create(TaskListModule module,
      Provider<Context> contextProvider) {
    return new TaskListModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager provideLinearLayoutManager(TaskListModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(context));
  }
}
