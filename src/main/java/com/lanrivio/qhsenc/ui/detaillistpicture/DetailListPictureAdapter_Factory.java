/*
 * Supplies DetailListPictureAdapter objects to Dagger: one shared factory, created on first use
 * through the nested holder class, builds a fresh adapter with no dependencies on every get().
 */
package com.lanrivio.qhsenc.ui.detaillistpicture;

import dagger.internal.Factory;

public final class DetailListPictureAdapter_Factory implements Factory<DetailListPictureAdapter> {
  @Override
  public DetailListPictureAdapter get() {
    return newInstance();
  }

  public static DetailListPictureAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DetailListPictureAdapter newInstance() {
    return new DetailListPictureAdapter();
  }

  private static final class InstanceHolder {
    private static final DetailListPictureAdapter_Factory INSTANCE = new DetailListPictureAdapter_Factory();
  }
}
