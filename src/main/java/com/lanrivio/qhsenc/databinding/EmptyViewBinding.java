/*
 * Declares the typed binding for the empty_view layout, which exposes one text view and no
 * variables. ContentHeaderlistBindingImpl receives an instance of it as its included emptyView
 * child. The static inflate and bind methods create or attach one for R.layout.empty_view, and
 * fill in DataBindingUtil's default component when none is given.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;

public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyViewText;

  /**
   * Stores the single text view after the parent records the component, the root and the field
   * count.
   */
  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewText = emptyViewText;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view of the empty_view layout.
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }
}
