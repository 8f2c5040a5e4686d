/*
 * Declares the typed binding for the content_headerlist layout. It holds public final references
 * to the empty-view include, the settings button, the coordinator root, the recycler list and the
 * swipe-refresh container, plus two bindable variables: a HeaderListActivity handler and a
 * HeaderListViewModel. Subclasses supply the setters. The static inflate and bind methods build an
 * instance from the layout resource, and the overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivity;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModel;

public abstract class ContentHeaderlistBinding extends ViewDataBinding {
  /**
   * This is the binding of the included empty_view layout rather than a plain view, so that
   * layout's own views are reached through it.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final FloatingActionButton fabSetting;

  @NonNull
  public final CoordinatorLayout listCoordinatorLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SwipeRefreshLayout listSwipeRefresh;

  /**
   * Read through getHandler; only the subclass setter assigns it.
   */
  @Bindable
  protected HeaderListActivity mHandler;

  @Bindable
  protected HeaderListViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass. The local field count sizes the
   * parent's table of observed fields.
   */
  protected ContentHeaderlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding emptyView, FloatingActionButton fabSetting,
      CoordinatorLayout listCoordinatorLayout, RecyclerView listRecyclerView,
      SwipeRefreshLayout listSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fabSetting = fabSetting;
    this.listCoordinatorLayout = listCoordinatorLayout;
    this.listRecyclerView = listRecyclerView;
    this.listSwipeRefresh = listSwipeRefresh;
  }

  public abstract void setHandler(@Nullable HeaderListActivity Handler);

  @Nullable
  public HeaderListActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable HeaderListViewModel ViewModel);

  @Nullable
  public HeaderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentHeaderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentHeaderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.content_headerlist and returns its binding; the type argument fixes the
    // cast.
    return ViewDataBinding.<ContentHeaderlistBinding>inflateInternal(inflater, R.layout.content_headerlist, root, attachToRoot, component);
  }

  @NonNull
  public static ContentHeaderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentHeaderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root view is left unparented for the
    // caller to add.
    return ViewDataBinding.<ContentHeaderlistBinding>inflateInternal(inflater, R.layout.content_headerlist, null, false, component);
  }

  @NonNull
  public static ContentHeaderlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentHeaderlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from content_headerlist.
    return (ContentHeaderlistBinding)bind(component, view, R.layout.content_headerlist);
  }
}
