/*
 * Gives typed access to the activity_detail layout. It exposes text views for description, fork
 * count, name and star count, an owner avatar image and the toolbar, plus a nullable
 * DetailViewModel read through getViewModel(). The static inflate() and bind() overloads all
 * resolve against R.layout.activity_detail. The subclass fills the fields in its constructor and
 * pushes the model's values into them when bindings execute.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.detail.DetailViewModel;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailDescription;

  @NonNull
  public final TextView detailForkCount;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final ImageView detailOwnerAvatar;

  @NonNull
  public final TextView detailStarCount;

  @NonNull
  public final Toolbar detailToolbar;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * Receives views the subclass has already located; the argument order here must match the casts
   * in the subclass constructor.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailDescription, TextView detailForkCount, TextView detailName,
      ImageView detailOwnerAvatar, TextView detailStarCount, Toolbar detailToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailDescription = detailDescription;
    this.detailForkCount = detailForkCount;
    this.detailName = detailName;
    this.detailOwnerAvatar = detailOwnerAvatar;
    this.detailStarCount = detailStarCount;
    this.detailToolbar = detailToolbar;
  }

  /**
   * The implementation registers the model for change callbacks, marks it dirty and requests a
   * rebind, so a null argument also clears the views on the next pass.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  /**
   * Returns the last model set, or null before any setViewModel call.
   */
  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding it maps to activity_detail, cast to
    // this type.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  /**
   * Attaches to an already inflated activity_detail tree instead of creating views.
   */
  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
