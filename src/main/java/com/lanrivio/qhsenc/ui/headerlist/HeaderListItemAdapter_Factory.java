/*
 * Builds a new HeaderListItemAdapter on every get() through its no-argument constructor. create()
 * returns one shared factory, made by the holder class the first time it is loaded.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import dagger.internal.Factory;

public final class HeaderListItemAdapter_Factory implements Factory<HeaderListItemAdapter> {
  @Override
  public HeaderListItemAdapter get() {
    return newInstance();
  }

  public static HeaderListItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaderListItemAdapter newInstance() {
    return new HeaderListItemAdapter();
  }

  private static final class InstanceHolder {
    private static final HeaderListItemAdapter_Factory INSTANCE = new HeaderListItemAdapter_Factory();
  }
}
