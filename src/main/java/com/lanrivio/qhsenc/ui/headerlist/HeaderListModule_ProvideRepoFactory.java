/*
 * Supplies the NonConformityHeaderInqEnt held by HeaderListModule. It calls the module's
 * provideRepo on every get(); nothing is cached here, so each call returns whatever the module
 * returns then.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderListModule_ProvideRepoFactory implements Factory<NonConformityHeaderInqEnt> {
  private final HeaderListModule module;

  public HeaderListModule_ProvideRepoFactory(HeaderListModule module) {
    this.module = module;
  }

  @Override
  public NonConformityHeaderInqEnt get() {
    return provideRepo(module);
  }

  public static HeaderListModule_ProvideRepoFactory create(HeaderListModule module) {
    return new HeaderListModule_ProvideRepoFactory(module);
  }

  public static NonConformityHeaderInqEnt provideRepo(HeaderListModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRepo());
  }
}
