/*
 * Holds typed references to every view of the fragment_two_layout layout that has a field here,
 * plus one bindable variable, a HeaderListDetailViewModelNoBinding view model. The protected
 * constructor takes the views in one fixed order and copies each into a public final field, so the
 * set of views never changes after construction while mViewModel can. The static inflate and bind
 * overloads all route through ViewDataBinding with R.layout.fragment_two_layout, and the library
 * supplies the concrete subclass that implements setViewModel. Unlike FragmentOneLayoutBinding,
 * there is no handler variable and every field is a plain widget rather than a nested binding.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelNoBinding;

public abstract class FragmentTwoLayoutBinding extends ViewDataBinding {
  /**
   * Fields are sorted in case-sensitive ASCII order of their names, so this capitalized name comes
   * before all the lowercase ones. It is a TextView, not an EditText like editTextInspectionDate.
   */
  @NonNull
  public final TextView InspectionDateError;

  @NonNull
  public final Button btnAcceptWork;

  @NonNull
  public final ImageButton btnAttachPdf;

  @NonNull
  public final Button btnDeclineQNC;

  @NonNull
  public final Button btnDeleteQNC;

  @NonNull
  public final Button btnRejectWork;

  @NonNull
  public final ImageButton btnSendComment;

  @NonNull
  public final Button btnSubmitFindings;

  @NonNull
  public final Button btnSubmitProgress;

  /**
   * Typed as a TextView, not a Button, unlike its btn-prefixed neighbours, so callers get only
   * TextView methods here without a cast.
   */
  @NonNull
  public final TextView btnViewAllComments;

  @NonNull
  public final CheckBox chkInspeksipositif;

  @NonNull
  public final CheckBox chkStopwork;

  @NonNull
  public final LinearLayout containerComment;

  /**
   * The editText-prefixed fields from here on hold EditText views, and callers read what was typed
   * through getText. This class sets neither their input types nor any listeners.
   */
  @NonNull
  public final EditText editTextCauseDescription;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final EditText editTextCorrectiveSuggestion;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final EditText editTextFollowUpDocumentation;

  @NonNull
  public final EditText editTextInspectionDate;

  @NonNull
  public final EditText editTextNonConformanceFinding;

  @NonNull
  public final EditText editTextPICVendor;

  @NonNull
  public final EditText editTextPreventiveAction;

  /**
   * editTextReason is a TextView, unlike the EditText fields around it. Its getText returns a
   * CharSequence rather than an Editable, so code written for its neighbours cannot treat it as an
   * input field without a cast.
   */
  @NonNull
  public final TextView editTextReason;

  @NonNull
  public final EditText editTextTargetDate;

  @NonNull
  public final EditText editTextTimePicker;

  @NonNull
  public final TextView filenametxtview;

  @NonNull
  public final CoordinatorLayout headerlistCoordinatorLayout;

  @NonNull
  public final LinearLayout layoutAcceptReject;

  @NonNull
  public final LinearLayout layoutAddComment;

  @NonNull
  public final LinearLayout layoutAddProgressPhotos;

  @NonNull
  public final LinearLayout layoutDangerousReducedType;

  @NonNull
  public final LinearLayout layoutDangeroustype;

  @NonNull
  public final LinearLayout layoutFindingInformation;

  @NonNull
  public final LinearLayout layoutFollowUpDocumentation;

  /**
   * This field, layoutInspectorNameSeparator and separatorInspeksiPositif are declared only as
   * View. Only generic View calls such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View layoutFollowUpDocumentationSeparator;

  @NonNull
  public final LinearLayout layoutInspectionInformation;

  @NonNull
  public final LinearLayout layoutInspector;

  @NonNull
  public final LinearLayout layoutInspectorName;

  @NonNull
  public final View layoutInspectorNameSeparator;

  @NonNull
  public final LinearLayout layoutInspeksiPositif;

  @NonNull
  public final LinearLayout layoutInvestigation;

  @NonNull
  public final LinearLayout layoutJenistemuan;

  @NonNull
  public final LinearLayout layoutLocationInfo;

  @NonNull
  public final LinearLayout layoutPicNonConformance;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final LinearLayout layoutSeverityID;

  @NonNull
  public final LinearLayout layoutStopwork;

  @NonNull
  public final LinearLayout layoutTindakanperbaikan;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Two RecyclerView references. Nothing in this class sets an adapter or a layout manager on
   * them, so the caller must do both before the lists can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewIncidentPhotos;

  @NonNull
  public final RecyclerView recyclerViewProgressPhotos;

  @NonNull
  public final View separatorInspeksiPositif;

  /**
   * Nineteen fields are SearchableSpinner pickers from the external searchable spinner library.
   * The spinner-prefixed names ending in Error are TextView fields instead and are sorted among
   * them by name, so check the declared type before calling spinner methods.
   */
  @NonNull
  public final SearchableSpinner spinnerClassification;

  @NonNull
  public final SearchableSpinner spinnerDangerousReducedType;

  @NonNull
  public final SearchableSpinner spinnerDangerousType;

  @NonNull
  public final SearchableSpinner spinnerFloor;

  /**
   * Five fields are TextView error labels: InspectionDateError, spinnerFloorError,
   * spinnerTowerError, spinnerZoneError and targetDateError. This class only holds them; showing,
   * hiding or filling them is left to the caller.
   */
  @NonNull
  public final TextView spinnerFloorError;

  @NonNull
  public final SearchableSpinner spinnerHseManager;

  @NonNull
  public final SearchableSpinner spinnerInspectorName;

  @NonNull
  public final SearchableSpinner spinnerJenisTemuan;

  @NonNull
  public final SearchableSpinner spinnerKeputusan;

  @NonNull
  public final SearchableSpinner spinnerPic;

  @NonNull
  public final SearchableSpinner spinnerPicVendor;

  @NonNull
  public final SearchableSpinner spinnerProjectManagerName;

  @NonNull
  public final SearchableSpinner spinnerSeverity;

  @NonNull
  public final SearchableSpinner spinnerSeverityReduced;

  @NonNull
  public final SearchableSpinner spinnerSiteManagerName;

  @NonNull
  public final SearchableSpinner spinnerSubject;

  @NonNull
  public final SearchableSpinner spinnerSumberInspeksi;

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
  public final LinearLayout titleInspectionDate;

  @NonNull
  public final LinearLayout titleTargetDate;

  @NonNull
  public final TextView tvViewSummary;

  @NonNull
  public final TextView txtDrawingDocID;

  @NonNull
  public final LinearLayout txtTitlePenyebab;

  @NonNull
  public final LinearLayout txtTitlePic;

  @NonNull
  public final LinearLayout txtTitlePicVendor;

  @NonNull
  public final LinearLayout txtTitleProblem;

  @NonNull
  public final LinearLayout txtTitleTindakanPreventif;

  /**
   * typeToggle is the only ToggleSwitch, from the external androidtoggleswitch widgets package. It
   * is the last field because typeToggle sorts after the txt-prefixed names.
   */
  @NonNull
  public final ToggleSwitch typeToggle;

  @Bindable
  protected HeaderListDetailViewModelNoBinding mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * view arguments follow the field order exactly, and many neighbouring parameters share a type.
   * Swapping two EditText or LinearLayout arguments still compiles but wires the wrong view, so
   * callers must keep this order.
   */
  protected FragmentTwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView InspectionDateError, Button btnAcceptWork, ImageButton btnAttachPdf,
      Button btnDeclineQNC, Button btnDeleteQNC, Button btnRejectWork,
      ImageButton btnSendComment, Button btnSubmitFindings, Button btnSubmitProgress,
      TextView btnViewAllComments, CheckBox chkInspeksipositif, CheckBox chkStopwork,
      LinearLayout containerComment, EditText editTextCauseDescription, EditText editTextComment,
      EditText editTextCorrectiveSuggestion, EditText editTextDescription,
      EditText editTextFollowUpDocumentation, EditText editTextInspectionDate,
      EditText editTextNonConformanceFinding, EditText editTextPICVendor,
      EditText editTextPreventiveAction, TextView editTextReason, EditText editTextTargetDate,
      EditText editTextTimePicker, TextView filenametxtview,
      CoordinatorLayout headerlistCoordinatorLayout, LinearLayout layoutAcceptReject,
      LinearLayout layoutAddComment, LinearLayout layoutAddProgressPhotos,
      LinearLayout layoutDangerousReducedType, LinearLayout layoutDangeroustype,
      LinearLayout layoutFindingInformation, LinearLayout layoutFollowUpDocumentation,
      View layoutFollowUpDocumentationSeparator, LinearLayout layoutInspectionInformation,
      LinearLayout layoutInspector, LinearLayout layoutInspectorName,
      View layoutInspectorNameSeparator, LinearLayout layoutInspeksiPositif,
      LinearLayout layoutInvestigation, LinearLayout layoutJenistemuan,
      LinearLayout layoutLocationInfo, LinearLayout layoutPicNonConformance,
      LinearLayout layoutReason, LinearLayout layoutSeverityID, LinearLayout layoutStopwork,
      LinearLayout layoutTindakanperbaikan, ProgressBar progressLoading,
      RecyclerView recyclerViewIncidentPhotos, RecyclerView recyclerViewProgressPhotos,
      View separatorInspeksiPositif, SearchableSpinner spinnerClassification,
      SearchableSpinner spinnerDangerousReducedType, SearchableSpinner spinnerDangerousType,
      SearchableSpinner spinnerFloor, TextView spinnerFloorError,
      SearchableSpinner spinnerHseManager, SearchableSpinner spinnerInspectorName,
      SearchableSpinner spinnerJenisTemuan, SearchableSpinner spinnerKeputusan,
      SearchableSpinner spinnerPic, SearchableSpinner spinnerPicVendor,
      SearchableSpinner spinnerProjectManagerName, SearchableSpinner spinnerSeverity,
      SearchableSpinner spinnerSeverityReduced, SearchableSpinner spinnerSiteManagerName,
      SearchableSpinner spinnerSubject, SearchableSpinner spinnerSumberInspeksi,
      TextView spinnerTowerError, SearchableSpinner spinnerVendor, SearchableSpinner spinnerWork,
      SearchableSpinner spinnerZone, TextView spinnerZoneError, TextView taggedLocation,
      TextView targetDateError, TextView textViewRecommendationNoUrut,
      LinearLayout titleInspectionDate, LinearLayout titleTargetDate, TextView tvViewSummary,
      TextView txtDrawingDocID, LinearLayout txtTitlePenyebab, LinearLayout txtTitlePic,
      LinearLayout txtTitlePicVendor, LinearLayout txtTitleProblem,
      LinearLayout txtTitleTindakanPreventif, ToggleSwitch typeToggle) {
    // The base class is set up with the component, root and field count before any view field is
    // stored. Each assignment below stores the reference it receives.
    super(_bindingComponent, _root, _localFieldCount);
    this.InspectionDateError = InspectionDateError;
    this.btnAcceptWork = btnAcceptWork;
    this.btnAttachPdf = btnAttachPdf;
    this.btnDeclineQNC = btnDeclineQNC;
    this.btnDeleteQNC = btnDeleteQNC;
    this.btnRejectWork = btnRejectWork;
    this.btnSendComment = btnSendComment;
    this.btnSubmitFindings = btnSubmitFindings;
    this.btnSubmitProgress = btnSubmitProgress;
    this.btnViewAllComments = btnViewAllComments;
    this.chkInspeksipositif = chkInspeksipositif;
    this.chkStopwork = chkStopwork;
    this.containerComment = containerComment;
    this.editTextCauseDescription = editTextCauseDescription;
    this.editTextComment = editTextComment;
    this.editTextCorrectiveSuggestion = editTextCorrectiveSuggestion;
    this.editTextDescription = editTextDescription;
    this.editTextFollowUpDocumentation = editTextFollowUpDocumentation;
    this.editTextInspectionDate = editTextInspectionDate;
    this.editTextNonConformanceFinding = editTextNonConformanceFinding;
    this.editTextPICVendor = editTextPICVendor;
    this.editTextPreventiveAction = editTextPreventiveAction;
    this.editTextReason = editTextReason;
    this.editTextTargetDate = editTextTargetDate;
    this.editTextTimePicker = editTextTimePicker;
    this.filenametxtview = filenametxtview;
    // The only CoordinatorLayout reference. Unlike fragment_one_layout's coordinator, this class
    // says nothing about whether it is the layout's root.
    this.headerlistCoordinatorLayout = headerlistCoordinatorLayout;
    this.layoutAcceptReject = layoutAcceptReject;
    this.layoutAddComment = layoutAddComment;
    this.layoutAddProgressPhotos = layoutAddProgressPhotos;
    this.layoutDangerousReducedType = layoutDangerousReducedType;
    this.layoutDangeroustype = layoutDangeroustype;
    this.layoutFindingInformation = layoutFindingInformation;
    this.layoutFollowUpDocumentation = layoutFollowUpDocumentation;
    this.layoutFollowUpDocumentationSeparator = layoutFollowUpDocumentationSeparator;
    this.layoutInspectionInformation = layoutInspectionInformation;
    this.layoutInspector = layoutInspector;
    this.layoutInspectorName = layoutInspectorName;
    this.layoutInspectorNameSeparator = layoutInspectorNameSeparator;
    this.layoutInspeksiPositif = layoutInspeksiPositif;
    this.layoutInvestigation = layoutInvestigation;
    this.layoutJenistemuan = layoutJenistemuan;
    this.layoutLocationInfo = layoutLocationInfo;
    this.layoutPicNonConformance = layoutPicNonConformance;
    this.layoutReason = layoutReason;
    this.layoutSeverityID = layoutSeverityID;
    this.layoutStopwork = layoutStopwork;
    this.layoutTindakanperbaikan = layoutTindakanperbaikan;
    this.progressLoading = progressLoading;
    this.recyclerViewIncidentPhotos = recyclerViewIncidentPhotos;
    this.recyclerViewProgressPhotos = recyclerViewProgressPhotos;
    this.separatorInspeksiPositif = separatorInspeksiPositif;
    this.spinnerClassification = spinnerClassification;
    this.spinnerDangerousReducedType = spinnerDangerousReducedType;
    this.spinnerDangerousType = spinnerDangerousType;
    this.spinnerFloor = spinnerFloor;
    this.spinnerFloorError = spinnerFloorError;
    this.spinnerHseManager = spinnerHseManager;
    this.spinnerInspectorName = spinnerInspectorName;
    this.spinnerJenisTemuan = spinnerJenisTemuan;
    this.spinnerKeputusan = spinnerKeputusan;
    this.spinnerPic = spinnerPic;
    this.spinnerPicVendor = spinnerPicVendor;
    this.spinnerProjectManagerName = spinnerProjectManagerName;
    this.spinnerSeverity = spinnerSeverity;
    this.spinnerSeverityReduced = spinnerSeverityReduced;
    this.spinnerSiteManagerName = spinnerSiteManagerName;
    this.spinnerSubject = spinnerSubject;
    this.spinnerSumberInspeksi = spinnerSumberInspeksi;
    this.spinnerTowerError = spinnerTowerError;
    this.spinnerVendor = spinnerVendor;
    this.spinnerWork = spinnerWork;
    this.spinnerZone = spinnerZone;
    this.spinnerZoneError = spinnerZoneError;
    this.taggedLocation = taggedLocation;
    this.targetDateError = targetDateError;
    this.textViewRecommendationNoUrut = textViewRecommendationNoUrut;
    this.titleInspectionDate = titleInspectionDate;
    this.titleTargetDate = titleTargetDate;
    this.tvViewSummary = tvViewSummary;
    this.txtDrawingDocID = txtDrawingDocID;
    this.txtTitlePenyebab = txtTitlePenyebab;
    this.txtTitlePic = txtTitlePic;
    this.txtTitlePicVendor = txtTitlePicVendor;
    this.txtTitleProblem = txtTitleProblem;
    this.txtTitleTindakanPreventif = txtTitleTindakanPreventif;
    // Every parameter is stored exactly once, with no null check. The @NonNull annotations on the
    // fields therefore depend on the caller passing real views.
    this.typeToggle = typeToggle;
  }

  /**
   * Returns whatever setViewModel last stored, or null before the first call, because this class
   * never assigns mViewModel itself.
   */
  @Nullable
  public HeaderListDetailViewModelNoBinding getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so the concrete subclass decides whether storing the model also marks bindings dirty
   * and requests a rebind. FragmentOneLayoutBindingImpl's setViewModel, for comparison, only
   * stores the reference.
   */
  public abstract void setViewModel(@Nullable HeaderListDetailViewModelNoBinding ViewModel);

  @NonNull
  public static FragmentTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. root supplies layout parameters and, when
    // attachToRoot is true, also becomes the parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_two_layout with the given component and returns
    // its binding, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentTwoLayoutBinding>inflateInternal(inflater, R.layout.fragment_two_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and is not attached,
    // so the caller must add binding.getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form but fixed to a null root and attachToRoot false, so the
    // component is the only choice left to the caller.
    return ViewDataBinding.<FragmentTwoLayoutBinding>inflateInternal(inflater, R.layout.fragment_two_layout, null, false, component);
  }

  public static FragmentTwoLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_two_layout instead of inflating a new
    // one, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so this cast assumes the view came from
    // R.layout.fragment_two_layout.
    return (FragmentTwoLayoutBinding)bind(component, view, R.layout.fragment_two_layout);
  }
}
