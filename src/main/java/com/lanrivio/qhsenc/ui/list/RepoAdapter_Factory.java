/*
 * Builds RepoAdapter for Dagger; the factory is one lazily made shared instance, and each get()
 * makes a new adapter, leaving scope to the component.
 */
package com.lanrivio.qhsenc.ui.list;

import dagger.internal.Factory;

public final class RepoAdapter_Factory implements Factory<RepoAdapter> {
  @Override
  public RepoAdapter get() {
    return newInstance();
  }

  public static RepoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepoAdapter newInstance() {
    return new RepoAdapter();
  }

  private static final class InstanceHolder {
    private static final RepoAdapter_Factory INSTANCE = new RepoAdapter_Factory();
  }
}
