/*
 * Declares the typed binding for the row_incident_pictures layout: final references to the picture
 * card, its container, the image layout, the incident image, a delete button and a refresh image,
 * plus a bindable HeaderListPictureViewModel. Construction only stores views that are handed in
 * already resolved. The static inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.row_incident_pictures, and bind wraps an existing view. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureViewModel;

public abstract class RowIncidentPicturesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewPicture;

  @NonNull
  public final ImageButton deleteImageIncident;

  @NonNull
  public final ImageView imgIncident;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final RelativeLayout pictureContainer;

  @NonNull
  public final ImageView refreshAnimation;

  /**
   * The subclass's setViewModel writes this field and getViewModel returns it; it is null until a
   * model is set.
   */
  @Bindable
  protected HeaderListPictureViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the six
   * views are stored without checks.
   */
  protected RowIncidentPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewPicture, ImageButton deleteImageIncident, ImageView imgIncident,
      LinearLayout layoutImage, RelativeLayout pictureContainer, ImageView refreshAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPicture = cardViewPicture;
    this.deleteImageIncident = deleteImageIncident;
    this.imgIncident = imgIncident;
    this.layoutImage = layoutImage;
    this.pictureContainer = pictureContainer;
    this.refreshAnimation = refreshAnimation;
  }

  public abstract void setViewModel(@Nullable HeaderListPictureViewModel viewModel);

  @Nullable
  public HeaderListPictureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RowIncidentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowIncidentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RowIncidentPicturesBinding>inflateInternal(inflater, R.layout.row_incident_pictures, root, attachToRoot, component);
  }

  @NonNull
  public static RowIncidentPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowIncidentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached.
    return ViewDataBinding.<RowIncidentPicturesBinding>inflateInternal(inflater, R.layout.row_incident_pictures, null, false, component);
  }

  public static RowIncidentPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RowIncidentPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view holding the row_incident_pictures layout, since the layout id
    // decides which binding type is built.
    return (RowIncidentPicturesBinding)bind(component, view, R.layout.row_incident_pictures);
  }
}
