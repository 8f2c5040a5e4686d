/*
 * Concrete binding for activity_annotation. A static table maps five view ids to slots 1 to 5 of
 * the array that mapBindings fills, with slot 0 holding the root, and the private constructor
 * passes those slots to the parent as typed views. A 64-bit dirty mask tracks pending work:
 * invalidateAll() and field-change callbacks set bits, and executeBindings() clears them.
 * executeBindings() does nothing else, because no view property here reads the view model.
 */
package com.lanrivio.qhsenc.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrivio.qhsenc.release.R;
import com.lanrivio.qhsenc.ui.annotation.AnnotationViewModel;

public class ActivityAnnotationBindingImpl extends ActivityAnnotationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pdfView, 1);
    sViewsWithIds.put(com.lanrivio.qhsenc.R.id.surView, 2);
    sViewsWithIds.put(com.lanrivio.qhsenc.R.id.fabDone, 3);
    sViewsWithIds.put(com.lanrivio.qhsenc.R.id.fabBack, 4);
    sViewsWithIds.put(com.lanrivio.qhsenc.R.id.my_sheet_layout, 5);
  }

  public ActivityAnnotationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six is the array length: the root at index 0 plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAnnotationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved, and onFieldChange routes slot 0 to the view model.
    super(bindingComponent, root, 1
        , (FloatingActionButton) bindings[4]
        , (FloatingActionButton) bindings[3]
        , (RelativeLayout) bindings[0]
        , (BottomSheetLayout) bindings[5]
        , (PDFView) bindings[1]
        , (SurfaceView) bindings[2]
        );
    this.layoutPoint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the invalidate-all flag from the mapping below. Setting it replaces the
        // all-ones start value and schedules the first bind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is accepted. Any other id returns false, which tells the caller the
    // variable does not belong to this layout.
    if (3 == variableId) {
      setViewModel((AnnotationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AnnotationViewModel ViewModel) {
    // Stores the reference only, without registering it for change callbacks or setting a dirty
    // bit.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AnnotationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AnnotationViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets the view-model bit and returns true, so the base class schedules a rebind.
      // Any other id returns false and triggers nothing.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
