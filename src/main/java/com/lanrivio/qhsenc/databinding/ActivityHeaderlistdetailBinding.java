/*
 * Holds typed references to the views of the activity_headerlistdetail layout, together with a
 * bindable view model. The views include buttons, edit texts, searchable spinners with error text
 * views, two RecyclerViews, a progress bar and a toggle switch. The static inflate and bind
 * methods reach ViewDataBinding's inflateInternal or bind with this layout's id, using
 * DataBindingUtil's default component when none is given. The concrete subclass passes the found
 * views to the protected constructor. The view model is set through setViewModel, which that
 * subclass implements, and is read back with getViewModel.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModel;

public abstract class ActivityHeaderlistdetailBinding extends ViewDataBinding {
  /**
   * Fields follow the alphabetical order of their names, which is also the order of the
   * constructor parameters.
   */
  @NonNull
  public final Button btnAcceptWork;

  @NonNull
  public final ImageButton btnAttachPdf;

  @NonNull
  public final Button btnRejectWork;

  @NonNull
  public final ImageButton btnSendComment;

  @NonNull
  public final Button btnSubmitFindings;

  @NonNull
  public final Button btnSubmitProgress;

  @NonNull
  public final TextView btnViewAllCommentsActivity;

  @NonNull
  public final LinearLayout containerCommentActivity;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final EditText editTextTargetDate;

  @NonNull
  public final TextView filenametxtview;

  @NonNull
  public final CoordinatorLayout headerlistCoordinatorLayout;

  @NonNull
  public final LinearLayout layoutAcceptRejectActivity;

  @NonNull
  public final LinearLayout layoutAddComment;

  @NonNull
  public final LinearLayout layoutAddProgressPhotos;

  @NonNull
  public final LinearLayout layoutInvestigation;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerViewIncidentPhotos;

  @NonNull
  public final RecyclerView recyclerViewProgressPhotos;

  @NonNull
  public final SearchableSpinner spinnerClassification;

  @NonNull
  public final SearchableSpinner spinnerFloor;

  @NonNull
  public final TextView spinnerFloorError;

  @NonNull
  public final SearchableSpinner spinnerPic;

  @NonNull
  public final SearchableSpinner spinnerSeverity;

  @NonNull
  public final SearchableSpinner spinnerSeverityReduced;

  @NonNull
  public final SearchableSpinner spinnerSubject;

  @NonNull
  public final TextView spinnerTowerError;

  @NonNull
  public final SearchableSpinner spinnerVendor;

  @NonNull
  public final SearchableSpinner spinnerWork;

  @NonNull
  public final SearchableSpinner spinnerZone;

  @NonNull
  public final TextView spinnerZoneError;

  @NonNull
  public final TextView taggedLocation;

  @NonNull
  public final TextView targetDateError;

  @NonNull
  public final TextView textViewRecommendationNoUrut;

  @NonNull
  public final ToggleSwitch typeToggle;

  @Bindable
  protected HeaderListDetailViewModel mViewModel;

  /**
   * Views arrive by position in the same order as the fields. Many parameters share a type, such
   * as the SearchableSpinner ones, so a swapped argument still compiles but binds the wrong view.
   */
  protected ActivityHeaderlistdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAcceptWork, ImageButton btnAttachPdf, Button btnRejectWork,
      ImageButton btnSendComment, Button btnSubmitFindings, Button btnSubmitProgress,
      TextView btnViewAllCommentsActivity, LinearLayout containerCommentActivity,
      Toolbar detailToolbar, EditText editTextComment, EditText editTextDescription,
      EditText editTextTargetDate, TextView filenametxtview,
      CoordinatorLayout headerlistCoordinatorLayout, LinearLayout layoutAcceptRejectActivity,
      LinearLayout layoutAddComment, LinearLayout layoutAddProgressPhotos,
      LinearLayout layoutInvestigation, ProgressBar progressLoading,
      RecyclerView recyclerViewIncidentPhotos, RecyclerView recyclerViewProgressPhotos,
      SearchableSpinner spinnerClassification, SearchableSpinner spinnerFloor,
      TextView spinnerFloorError, SearchableSpinner spinnerPic, SearchableSpinner spinnerSeverity,
      SearchableSpinner spinnerSeverityReduced, SearchableSpinner spinnerSubject,
      TextView spinnerTowerError, SearchableSpinner spinnerVendor, SearchableSpinner spinnerWork,
      SearchableSpinner spinnerZone, TextView spinnerZoneError, TextView taggedLocation,
      TextView targetDateError, TextView textViewRecommendationNoUrut, ToggleSwitch typeToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptWork = btnAcceptWork;
    this.btnAttachPdf = btnAttachPdf;
    this.btnRejectWork = btnRejectWork;
    this.btnSendComment = btnSendComment;
    this.btnSubmitFindings = btnSubmitFindings;
    this.btnSubmitProgress = btnSubmitProgress;
    this.btnViewAllCommentsActivity = btnViewAllCommentsActivity;
    this.containerCommentActivity = containerCommentActivity;
    this.detailToolbar = detailToolbar;
    this.editTextComment = editTextComment;
    this.editTextDescription = editTextDescription;
    this.editTextTargetDate = editTextTargetDate;
    this.filenametxtview = filenametxtview;
    this.headerlistCoordinatorLayout = headerlistCoordinatorLayout;
    this.layoutAcceptRejectActivity = layoutAcceptRejectActivity;
    this.layoutAddComment = layoutAddComment;
    this.layoutAddProgressPhotos = layoutAddProgressPhotos;
    this.layoutInvestigation = layoutInvestigation;
    this.progressLoading = progressLoading;
    this.recyclerViewIncidentPhotos = recyclerViewIncidentPhotos;
    this.recyclerViewProgressPhotos = recyclerViewProgressPhotos;
    this.spinnerClassification = spinnerClassification;
    this.spinnerFloor = spinnerFloor;
    this.spinnerFloorError = spinnerFloorError;
    this.spinnerPic = spinnerPic;
    this.spinnerSeverity = spinnerSeverity;
    this.spinnerSeverityReduced = spinnerSeverityReduced;
    this.spinnerSubject = spinnerSubject;
    this.spinnerTowerError = spinnerTowerError;
    this.spinnerVendor = spinnerVendor;
    this.spinnerWork = spinnerWork;
    this.spinnerZone = spinnerZone;
    this.spinnerZoneError = spinnerZoneError;
    this.taggedLocation = taggedLocation;
    this.targetDateError = targetDateError;
    this.textViewRecommendationNoUrut = textViewRecommendationNoUrut;
    this.typeToggle = typeToggle;
  }

  /**
   * Left to the concrete subclass. getViewModel only returns mViewModel, so it reflects a new
   * model only once the subclass has assigned that field.
   */
  public abstract void setViewModel(@Nullable HeaderListDetailViewModel viewModel);

  @Nullable
  public HeaderListDetailViewModel getViewModel() {
    // Reads the field without waiting for pending bindings, so it can return a model whose values
    // are not yet shown in the views.
    return mViewModel;
  }

  @NonNull
  public static ActivityHeaderlistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static ActivityHeaderlistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on to the layout inflater; with attachToRoot false, the
    // caller adds the returned root view itself.
    return ViewDataBinding.<ActivityHeaderlistdetailBinding>inflateInternal(inflater, R.layout.activity_headerlistdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeaderlistdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut for the form without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static ActivityHeaderlistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityHeaderlistdetailBinding>inflateInternal(inflater, R.layout.activity_headerlistdetail, null, false, component);
  }

  public static ActivityHeaderlistdetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. The DataBindingComponent is used
   * to resolve BindingAdapters.
   */
  @Deprecated
  public static ActivityHeaderlistdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a subclass of this type.
    return (ActivityHeaderlistdetailBinding)bind(component, view, R.layout.activity_headerlistdetail);
  }
}
