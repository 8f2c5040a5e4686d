/*
 * Declares the typed binding for the item_tasklist row: final references to its floor, tower,
 * zone, description and type text views and its status image, a bindable TaskListItemViewModel,
 * and static factories. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.item_tasklist, and bind builds and casts the binding for an existing view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.lanrivio.qhsenc.ui.tasklist.TaskListItemViewModel;

public abstract class ItemTasklistBinding extends ViewDataBinding {
  @NonNull
  public final TextView floorName;

  @NonNull
  public final ImageView imgTaskStat;

  @NonNull
  public final TextView repoDescription;

  /**
   * In this row repoIcon is a TextView, unlike the ImageView of the same name in ItemRepoBinding;
   * the concrete binding writes the model's type into it.
   */
  @NonNull
  public final TextView repoIcon;

  @NonNull
  public final TextView towerName;

  @NonNull
  public final TextView zoneName;

  /**
   * The concrete setViewModel writes this field; it stays null until a model is set.
   */
  @Bindable
  protected TaskListItemViewModel mViewModel;

  /**
   * The views come in the order the subclass casts them from its binding array; this constructor
   * only stores them.
   */
  protected ItemTasklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView floorName, ImageView imgTaskStat, TextView repoDescription, TextView repoIcon,
      TextView towerName, TextView zoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floorName = floorName;
    this.imgTaskStat = imgTaskStat;
    this.repoDescription = repoDescription;
    this.repoIcon = repoIcon;
    this.towerName = towerName;
    this.zoneName = zoneName;
  }

  public abstract void setViewModel(@Nullable TaskListItemViewModel viewModel);

  @Nullable
  public TaskListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemTasklistBinding>inflateInternal(inflater, R.layout.item_tasklist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, and attachToRoot is false.
    return ViewDataBinding.<ItemTasklistBinding>inflateInternal(inflater, R.layout.item_tasklist, null, false, component);
  }

  public static ItemTasklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemTasklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type built for view, so view must hold item_tasklist for the
    // cast to fit.
    return (ItemTasklistBinding)bind(component, view, R.layout.item_tasklist);
  }
}
