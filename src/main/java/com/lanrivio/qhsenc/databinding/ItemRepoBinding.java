/*
 * Declares the typed binding for the item_repo row: final references to its name and description
 * text views and its icon image, a bindable RepoViewModel, and static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_repo, and bind wraps an
 * existing view and casts the result. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.list.RepoViewModel;

public abstract class ItemRepoBinding extends ViewDataBinding {
  @NonNull
  public final TextView repoDescription;

  @NonNull
  public final ImageView repoIcon;

  @NonNull
  public final TextView repoName;

  /**
   * The concrete setViewModel writes this field and getViewModel returns it; it stays null until a
   * model is set.
   */
  @Bindable
  protected RepoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already resolved from the subclass's binding array.
   */
  protected ItemRepoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView repoDescription, ImageView repoIcon, TextView repoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.repoDescription = repoDescription;
    this.repoIcon = repoIcon;
    this.repoName = repoName;
  }

  public abstract void setViewModel(@Nullable RepoViewModel viewModel);

  @Nullable
  public RepoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRepoBinding>inflateInternal(inflater, R.layout.item_repo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRepoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached.
    return ViewDataBinding.<ItemRepoBinding>inflateInternal(inflater, R.layout.item_repo, null, false, component);
  }

  public static ItemRepoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRepoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding type is built for view, so view must hold the item_repo
    // layout for the cast to fit.
    return (ItemRepoBinding)bind(component, view, R.layout.item_repo);
  }
}
