/*
 * Supplies the NonConformityHeaderInqEnt returned by HeaderListDetailModule.provideRepo, and calls
 * the module method again on each get().
 */
package com.lanrivio.qhsenc.ui.headerlistdetail;

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderListDetailModule_ProvideRepoFactory implements Factory<NonConformityHeaderInqEnt> {
  private final HeaderListDetailModule module;

  public HeaderListDetailModule_ProvideRepoFactory(HeaderListDetailModule module) {
    this.module = module;
  }

  @Override
  public NonConformityHeaderInqEnt get() {
    return provideRepo(module);
  }

  public static HeaderListDetailModule_ProvideRepoFactory create(HeaderListDetailModule module) {
    return new HeaderListDetailModule_ProvideRepoFactory(module);
  }

  public static NonConformityHeaderInqEnt provideRepo(HeaderListDetailModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepo());
  }
}
