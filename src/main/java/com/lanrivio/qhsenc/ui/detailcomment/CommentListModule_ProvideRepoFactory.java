/*
 * Supplies the NonConformityHeaderInqEnt held by a CommentListModule, through its provideRepo
 * method, as a Dagger Factory that asks the module on every get() call.
 */
package com.lanrivio.qhsenc.ui.detailcomment;

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListModule_ProvideRepoFactory implements Factory<NonConformityHeaderInqEnt> {
  private final CommentListModule module;

  public CommentListModule_ProvideRepoFactory(CommentListModule module) {
    this.module = module;
  }

  @Override
  public NonConformityHeaderInqEnt get() {
    return provideRepo(module);
  }

  public static CommentListModule_ProvideRepoFactory create(CommentListModule module) {
    return new CommentListModule_ProvideRepoFactory(module);
  }

  public static NonConformityHeaderInqEnt provideRepo(CommentListModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null header never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRepo());
  }
}
