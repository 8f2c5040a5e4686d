/*
 * Wires the header-list detail screen into typed fields. A static table gives each view id a slot
 * in a 37-entry array, mapBindings fills that array by walking the root view, and the private
 * constructor casts each slot to its widget type and passes it to the parent binding. A dirty bit
 * is kept for the view model and another for a full refresh. executeBindings only clears those
 * bits, so no view is ever written from the view model here, and setViewModel stores the model
 * without scheduling anything.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;

public class ActivityHeaderlistdetailBindingImpl extends ActivityHeaderlistdetailBinding  {

    /**
     * Null because this layout includes no sub-layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array where that view lands. Slot 0 is kept for
        // the root CoordinatorLayout and these ids fill slots 1 to 36, which is why mapBindings is
        // asked for 37 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detailToolbar, 1);
        sViewsWithIds.put(R.id.progressLoading, 2);
        sViewsWithIds.put(R.id.spinner_work, 3);
        sViewsWithIds.put(R.id.spinner_tower_error, 4);
        sViewsWithIds.put(R.id.spinner_floor, 5);
        sViewsWithIds.put(R.id.spinner_floor_error, 6);
        sViewsWithIds.put(R.id.spinner_zone, 7);
        sViewsWithIds.put(R.id.spinner_zone_error, 8);
        sViewsWithIds.put(R.id.editTextTargetDate, 9);
        sViewsWithIds.put(R.id.targetDateError, 10);
        sViewsWithIds.put(R.id.typeToggle, 11);
        sViewsWithIds.put(R.id.spinner_subject, 12);
        sViewsWithIds.put(R.id.spinner_classification, 13);
        sViewsWithIds.put(R.id.spinner_severity, 14);
        sViewsWithIds.put(R.id.spinner_severity_reduced, 15);
        sViewsWithIds.put(R.id.editTextDescription, 16);
        sViewsWithIds.put(R.id.textViewRecommendationNoUrut, 17);
        sViewsWithIds.put(R.id.spinner_pic, 18);
        sViewsWithIds.put(R.id.spinner_vendor, 19);
        sViewsWithIds.put(R.id.filenametxtview, 20);
        sViewsWithIds.put(R.id.btnAttachPdf, 21);
        sViewsWithIds.put(R.id.taggedLocation, 22);
        sViewsWithIds.put(R.id.recyclerViewIncidentPhotos, 23);
        sViewsWithIds.put(R.id.layout_add_progress_photos, 24);
        sViewsWithIds.put(R.id.recyclerViewProgressPhotos, 25);
        sViewsWithIds.put(R.id.layout_add_comment, 26);
        sViewsWithIds.put(com.lanrivio.qhsenc.release.R.id.container_comment_activity, 27);
        sViewsWithIds.put(com.lanrivio.qhsenc.release.R.id.btnViewAllCommentsActivity, 28);
        sViewsWithIds.put(R.id.editTextComment, 29);
        sViewsWithIds.put(R.id.btnSendComment, 30);
        sViewsWithIds.put(R.id.layout_investigation, 31);
        sViewsWithIds.put(R.id.btnSubmitProgress, 32);
        sViewsWithIds.put(R.id.layout_accept_reject_activity, 33);
        sViewsWithIds.put(R.id.btnAcceptWork, 34);
        sViewsWithIds.put(R.id.btnRejectWork, 35);
        sViewsWithIds.put(R.id.btnSubmitFindings, 36);
    }

    public ActivityHeaderlistdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 37 must stay one above the highest slot in sViewsWithIds; adding a view at slot 37
        // without raising it leaves the array too small to hold that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityHeaderlistdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, handled as local id 0
        // in onFieldChange. The casts must follow the parent constructor's parameter order and
        // each index must match the table above; for example bindings[34] is a Button because
        // btnAcceptWork was put at slot 34.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[34]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.Button) bindings[35]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[13]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[18]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[14]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[15]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[19]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[3]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.llollox.androidtoggleswitch.widgets.ToggleSwitch) bindings[11]
            );
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.headerlistCoordinatorLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Assigning it, rather than OR-ing it in, drops
                // any pending view-model bit, because a full refresh covers that bit too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this layout uses for its viewModel variable. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so assigning
        // a model does not by itself schedule executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model object changed, and it sets bit 0x1. Changes to any
        // other field id return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every dirty bit. The layout binds no view to an expression, so nothing else
            // happens here.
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
