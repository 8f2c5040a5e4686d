/*
 * Gives typed access to the activity_annotation layout. Six final fields expose the two floating
 * buttons, the root RelativeLayout, the bottom sheet, the PDF viewer and the surface view. A
 * bindable AnnotationViewModel slot is read through getViewModel() and written by the subclass's
 * setViewModel(). Every static inflate() and bind() overload ends in a base ViewDataBinding call
 * with R.layout.activity_annotation, so a view added to the layout needs a matching field and
 * constructor argument here.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.annotation.AnnotationViewModel;

public abstract class ActivityAnnotationBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final RelativeLayout layoutPoint;

  @NonNull
  public final BottomSheetLayout mySheetLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final SurfaceView surView;

  @Bindable
  protected AnnotationViewModel mViewModel;

  /**
   * The subclass passes views it has already found in the inflated tree, and the field count goes
   * to the base class for its observable slots. The fields are final, so each view reference is
   * fixed for the life of the binding.
   */
  protected ActivityAnnotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabBack, FloatingActionButton fabDone, RelativeLayout layoutPoint,
      BottomSheetLayout mySheetLayout, PDFView pdfView, SurfaceView surView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabBack = fabBack;
    this.fabDone = fabDone;
    this.layoutPoint = layoutPoint;
    this.mySheetLayout = mySheetLayout;
    this.pdfView = pdfView;
    this.surView = surView;
  }

  public abstract void setViewModel(AnnotationViewModel viewModel);

  public AnnotationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component. When attachToRoot is true the new tree is added to
   * root; otherwise root only provides layout parameters.
   */
  @NonNull
  public static ActivityAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to it, cast to
    // this abstract type.
    return ViewDataBinding.<ActivityAnnotationBinding>inflateInternal(inflater, R.layout.activity_annotation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityAnnotationBinding>inflateInternal(inflater, R.layout.activity_annotation, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from activity_annotation, rather than inflating
   * a new one.
   */
  public static ActivityAnnotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnotationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnnotationBinding)bind(component, view, R.layout.activity_annotation);
  }
}
