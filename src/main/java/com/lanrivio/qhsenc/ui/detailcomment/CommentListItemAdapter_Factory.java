/*
 * Creates CommentListItemAdapter instances that have no dependencies. create() always returns one
 * shared factory, while get() builds a new adapter on each call.
 */
package com.lanrivio.qhsenc.ui.detailcomment;

import dagger.internal.Factory;

public final class CommentListItemAdapter_Factory implements Factory<CommentListItemAdapter> {
  @Override
  public CommentListItemAdapter get() {
    return newInstance();
  }

  public static CommentListItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentListItemAdapter newInstance() {
    return new CommentListItemAdapter();
  }

  /**
   * The holder class delays building the shared factory until INSTANCE is first read in create().
   */
  private static final class InstanceHolder {
    private static final CommentListItemAdapter_Factory INSTANCE = new CommentListItemAdapter_Factory();
  }
}
