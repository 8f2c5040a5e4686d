/*
 * Gives typed access to the activity_detail_comment layout. It exposes the send button, the
 * toolbar, the comment input, the comment RecyclerView, its coordinator and swipe-refresh
 * containers, and the included empty_view as a nested EmptyViewBinding. A nullable
 * CommentListViewModel is read through getViewModel() and written by the subclass. The static
 * inflate() and bind() overloads all resolve against R.layout.activity_detail_comment, and the
 * subclass keeps the nested binding's state in step with this one.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListViewModel;

public abstract class ActivityDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSendCommentActivity;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final EditText editTextCommentActivity;

  /**
   * A child binding rather than a view, so its root and its own bindings are reached through this
   * object.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView listCommentRecyclerView;

  @NonNull
  public final CoordinatorLayout listCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout listSwipeRefresh;

  @Bindable
  protected CommentListViewModel mViewModel;

  /**
   * Views arrive already located by the subclass. The field count covers the observable slots the
   * base class tracks, which for this layout include the nested binding.
   */
  protected ActivityDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSendCommentActivity, Toolbar detailToolbar, EditText editTextCommentActivity,
      EmptyViewBinding emptyView, RecyclerView listCommentRecyclerView,
      CoordinatorLayout listCoordinatorLayout, SwipeRefreshLayout listSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendCommentActivity = btnSendCommentActivity;
    this.detailToolbar = detailToolbar;
    this.editTextCommentActivity = editTextCommentActivity;
    this.emptyView = emptyView;
    this.listCommentRecyclerView = listCommentRecyclerView;
    this.listCoordinatorLayout = listCoordinatorLayout;
    this.listSwipeRefresh = listSwipeRefresh;
  }

  /**
   * The implementation only stores the model, so nothing is rebound when it changes.
   */
  public abstract void setViewModel(@Nullable CommentListViewModel viewModel);

  @Nullable
  public CommentListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns its mapped binding, cast to this type.
    return ViewDataBinding.<ActivityDetailCommentBinding>inflateInternal(inflater, R.layout.activity_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<ActivityDetailCommentBinding>inflateInternal(inflater, R.layout.activity_detail_comment, null, false, component);
  }

  /**
   * Wraps an existing activity_detail_comment tree instead of inflating a new one.
   */
  public static ActivityDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailCommentBinding)bind(component, view, R.layout.activity_detail_comment);
  }
}
