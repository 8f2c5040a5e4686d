/*
 * Builds HeaderListPictureAdapter for Dagger; each get() calls the no-argument constructor and
 * returns a new adapter.
 */
package com.lanrivio.qhsenc.ui.headerlistpicture;

import dagger.internal.Factory;

public final class HeaderListPictureAdapter_Factory implements Factory<HeaderListPictureAdapter> {
  @Override
  public HeaderListPictureAdapter get() {
    return newInstance();
  }

  public static HeaderListPictureAdapter_Factory create() {
    // The holder class loads on first use, so the one shared factory is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static HeaderListPictureAdapter newInstance() {
    return new HeaderListPictureAdapter();
  }

  private static final class InstanceHolder {
    private static final HeaderListPictureAdapter_Factory INSTANCE = new HeaderListPictureAdapter_Factory();
  }
}
