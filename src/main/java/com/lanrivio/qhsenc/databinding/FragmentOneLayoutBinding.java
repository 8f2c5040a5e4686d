/*
 * Declares the typed binding for the fragment_one_layout layout. It holds six view references
 * fixed at construction, two bindable variables (a FragmentOne handler and a
 * HeaderListViewModelNoBinding view model), and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_one_layout, and every bind overload wraps
 * an existing view, so the data binding library chooses and builds the concrete subclass. The
 * setters are abstract and left to that subclass, while the getters read the protected fields
 * directly.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelNoBinding;

public abstract class FragmentOneLayoutBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included layout rather than a plain view, so its own views are
   * reached through its fields.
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

  @NonNull
  public final ProgressBar progressLoadingSyncMaster;

  /**
   * Protected so the subclass setter can assign it; it stays null until setHandler is called.
   */
  @Bindable
  protected FragmentOne mHandler;

  @Bindable
  protected HeaderListViewModelNoBinding mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; FragmentOneLayoutBindingImpl
   * passes 1, for emptyView.
   */
  protected FragmentOneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding emptyView, FloatingActionButton fabSetting,
      CoordinatorLayout listCoordinatorLayout, RecyclerView listRecyclerView,
      SwipeRefreshLayout listSwipeRefresh, ProgressBar progressLoadingSyncMaster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fabSetting = fabSetting;
    this.listCoordinatorLayout = listCoordinatorLayout;
    this.listRecyclerView = listRecyclerView;
    this.listSwipeRefresh = listSwipeRefresh;
    this.progressLoadingSyncMaster = progressLoadingSyncMaster;
  }

  public abstract void setHandler(@Nullable FragmentOne Handler);

  @Nullable
  public FragmentOne getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable HeaderListViewModelNoBinding ViewModel);

  @Nullable
  public HeaderListViewModelNoBinding getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOneLayoutBinding>inflateInternal(inflater, R.layout.fragment_one_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOneLayoutBinding>inflateInternal(inflater, R.layout.fragment_one_layout, null, false, component);
  }

  public static FragmentOneLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so this cast assumes the view was inflated
    // from R.layout.fragment_one_layout.
    return (FragmentOneLayoutBinding)bind(component, view, R.layout.fragment_one_layout);
  }
}
