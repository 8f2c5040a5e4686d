/*
 * Holds references for the activity_headerlist layout: a DrawerLayout, a NavigationView, and the
 * binding of an included app_bar_main layout rather than that layout's views. The static inflate
 * and bind methods reach ViewDataBinding's inflateInternal or bind with this layout's id, using
 * DataBindingUtil's default component when none is passed. The concrete subclass supplies the
 * three objects to the protected constructor.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lanrivio.qhsenc.R;

public abstract class ActivityHeaderlistBinding extends ViewDataBinding {
  /**
   * Child binding for the included layout, through which its own views are reached. The subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Parameter order must match the casts in the subclass constructor, since each object arrives by
   * position.
   */
  protected ActivityHeaderlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @NonNull
  public static ActivityHeaderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static ActivityHeaderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeaderlistBinding>inflateInternal(inflater, R.layout.activity_headerlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeaderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static ActivityHeaderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityHeaderlistBinding>inflateInternal(inflater, R.layout.activity_headerlist, null, false, component);
  }

  public static ActivityHeaderlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  public static ActivityHeaderlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, which holds because this layout id maps to this type's subclass.
    return (ActivityHeaderlistBinding)bind(component, view, R.layout.activity_headerlist);
  }
}
