/*
 * Declares the typed binding for the content_tasklist layout. It holds public references to two
 * FrameLayout containers, the ConstraintLayout root, the task recycler list and its swipe-refresh
 * container, plus a bindable TaskListActivity handler and a bindable TaskListViewModel. Subclasses
 * implement the setters. The static inflate and bind methods create or attach an instance for
 * R.layout.content_tasklist, and the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.tasklist.TaskListActivity;
import com.lanrivio.qhsenc.ui.tasklist.TaskListViewModel;

public abstract class ContentTasklistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentOneTask;

  @NonNull
  public final FrameLayout fragmentTwoTask;

  /**
   * Holds the layout's root view, a ConstraintLayout, which the subclass takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout listCoordinatorLayout;

  @NonNull
  public final RecyclerView taskListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout taskListSwipeRefresh;

  /**
   * Exposed through getHandler; only the subclass setter writes it.
   */
  @Bindable
  protected TaskListActivity mHandler;

  @Bindable
  protected TaskListViewModel mViewModel;

  /**
   * The subclass passes views it has already located and cast. The local field count sizes the
   * parent's observer table.
   */
  protected ContentTasklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentOneTask, FrameLayout fragmentTwoTask,
      ConstraintLayout listCoordinatorLayout, RecyclerView taskListRecyclerView,
      SwipeRefreshLayout taskListSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentOneTask = fragmentOneTask;
    this.fragmentTwoTask = fragmentTwoTask;
    this.listCoordinatorLayout = listCoordinatorLayout;
    this.taskListRecyclerView = taskListRecyclerView;
    this.taskListSwipeRefresh = taskListSwipeRefresh;
  }

  public abstract void setHandler(@Nullable TaskListActivity Handler);

  @Nullable
  public TaskListActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable TaskListViewModel ViewModel);

  @Nullable
  public TaskListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new views are added to root or
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument sets the return type of inflateInternal for this layout.
    return ViewDataBinding.<ContentTasklistBinding>inflateInternal(inflater, R.layout.content_tasklist, root, attachToRoot, component);
  }

  @NonNull
  public static ContentTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and its layout parameters from XML are not
    // applied.
    return ViewDataBinding.<ContentTasklistBinding>inflateInternal(inflater, R.layout.content_tasklist, null, false, component);
  }

  @NonNull
  public static ContentTasklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentTasklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an inflated view; the cast holds only for views from content_tasklist.
    return (ContentTasklistBinding)bind(component, view, R.layout.content_tasklist);
  }
}
