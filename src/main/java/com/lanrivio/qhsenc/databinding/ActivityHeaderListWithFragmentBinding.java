/*
 * Holds typed references to the views of the activity_header_list_with_fragment layout, among them
 * a DrawerLayout, a NavigationView, a Toolbar and two FrameLayout containers. Every static inflate
 * and bind method ends in ViewDataBinding's inflateInternal or bind with this layout's resource
 * id. When the caller gives no component, DataBindingUtil's default component is passed instead.
 * The library then builds one of the concrete subclasses, whose constructor finds the views and
 * passes them to the protected constructor here, which sets each final field once.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lanrivio.qhsenc.R;

public abstract class ActivityHeaderListWithFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View anchorNotification;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentOne;

  @NonNull
  public final FrameLayout fragmentTwo;

  @NonNull
  public final ImageView iconFilterPageCall;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final Toolbar listToolbar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView notificationCountText;

  @NonNull
  public final TextView projectNameTxt;

  @NonNull
  public final RelativeLayout selectorLayout;

  /**
   * Set only by the subclass whose id table lists the separator id; the other subclass passes null
   * here, so code shared by both must check it before use.
   */
  @NonNull
  public final View separator;

  /**
   * Views arrive by position, so this parameter order has to match the casts in each subclass
   * constructor. It follows the alphabetical order of the field names. _localFieldCount is the
   * number of observed slots, which is 0 for both subclasses here.
   */
  protected ActivityHeaderListWithFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View anchorNotification, DrawerLayout drawerLayout,
      FrameLayout fragmentOne, FrameLayout fragmentTwo, ImageView iconFilterPageCall,
      ImageView iconNotification, Toolbar listToolbar, NavigationView navView,
      TextView notificationCountText, TextView projectNameTxt, RelativeLayout selectorLayout,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorNotification = anchorNotification;
    this.drawerLayout = drawerLayout;
    this.fragmentOne = fragmentOne;
    this.fragmentTwo = fragmentTwo;
    this.iconFilterPageCall = iconFilterPageCall;
    this.iconNotification = iconNotification;
    this.listToolbar = listToolbar;
    this.navView = navView;
    this.notificationCountText = notificationCountText;
    this.projectNameTxt = projectNameTxt;
    this.selectorLayout = selectorLayout;
    this.separator = separator;
  }

  @NonNull
  public static ActivityHeaderListWithFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static ActivityHeaderListWithFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go on to the layout inflater, so a non-null root also supplies the
    // layout parameters of the inflated view.
    return ViewDataBinding.<ActivityHeaderListWithFragmentBinding>inflateInternal(inflater, R.layout.activity_header_list_with_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeaderListWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static ActivityHeaderListWithFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters and the caller must attach
    // it itself.
    return ViewDataBinding.<ActivityHeaderListWithFragmentBinding>inflateInternal(inflater, R.layout.activity_header_list_with_fragment, null, false, component);
  }

  public static ActivityHeaderListWithFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  public static ActivityHeaderListWithFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because this layout id selects one of this type's subclasses for a view
    // inflated from that layout.
    return (ActivityHeaderListWithFragmentBinding)bind(component, view, R.layout.activity_header_list_with_fragment);
  }
}
