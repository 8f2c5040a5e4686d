/*
 * Supplies the Repo held by a DetailModule as a Dagger Factory, asking the module for it again on
 * every get() call.
 */
package com.lanrivio.qhsenc.ui.detail;

import com.lanrivio.qhsenc.data.remote.model.Repo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModule_ProvideRepoFactory implements Factory<Repo> {
  private final DetailModule module;

  public DetailModule_ProvideRepoFactory(DetailModule module) {
    this.module = module;
  }

  @Override
  public Repo get() {
    return provideRepo(module);
  }

  public static DetailModule_ProvideRepoFactory create(DetailModule module) {
    return new DetailModule_ProvideRepoFactory(module);
  }

  public static Repo provideRepo(DetailModule instance) {
    // A null Repo from the module triggers a NullPointerException here, so values injected through
    // this factory are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepo());
  }
}
