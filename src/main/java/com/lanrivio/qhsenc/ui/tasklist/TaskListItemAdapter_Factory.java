/*
 * Supplies TaskListItemAdapter instances to Dagger: get and newInstance build a new adapter on
 * every call, while create returns the one factory held lazily by InstanceHolder.
 */
package com.lanrivio.qhsenc.ui.tasklist;

import dagger.internal.Factory;

public final class TaskListItemAdapter_Factory implements Factory<TaskListItemAdapter> {
  @Override
  public TaskListItemAdapter get() {
    return newInstance();
  }

  public static TaskListItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskListItemAdapter newInstance() {
    return new TaskListItemAdapter();
  }

  private static final class InstanceHolder {
    private static final TaskListItemAdapter_Factory INSTANCE = new TaskListItemAdapter_Factory();
  }
}
