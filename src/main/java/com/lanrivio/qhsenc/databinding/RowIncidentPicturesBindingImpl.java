/*
 * Keeps the views of one incident picture row in step with a HeaderListPictureViewModel.
 * setViewModel or setVariable stores the model, registers it for change callbacks under local
 * field 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2 for a full pass. Each
 * executeBindings pass takes and clears those bits. It copies the model's picture URL into
 * imgIncident through setImageBinding and its visibility onto the delete button, and on a full
 * pass it attaches the click listener to imgIncident. A tap on the image ends in
 * _internalCallbackOnClick, which forwards it to the model's onClick.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.R;

public class RowIncidentPicturesBindingImpl extends RowIncidentPicturesBinding implements com.lanrivio.qhsenc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id, each with its slot in the bindings array; slots 0 to 2 hold the
        // tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pictureContainer, 3);
        sViewsWithIds.put(R.id.layoutImage, 4);
        sViewsWithIds.put(R.id.refresh_animation, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RowIncidentPicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array, so the count must
        // cover index 5, the highest slot cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowIncidentPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // The tags were only needed to find these views during mapping, so they are cleared once
        // the views are held.
        this.cardViewPicture.setTag(null);
        this.deleteImageIncident.setTag(null);
        this.imgIncident.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanrivio.qhsenc.generated.callback.OnClickListener(this, 1);
        // Replaces the field's all-ones start value with 0x2, so the first pass is a full one and
        // attaches the image's click listener even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 bit can be dropped because a 0x2 pass already
                // rereads the model.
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
        // Id 3 is the viewModel variable; other ids return false so the caller can tell the
        // variable does not belong here. A value of the wrong type throws ClassCastException at
        // the cast.
        if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureViewModel ViewModel) {
        // Observation moves to the new model under local field 0, replacing any earlier
        // registration, so its change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of updating views on the spot.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureViewModel ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the row dirty; single-property
        // notifications return false and cause no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a bit set while views are updating
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelPictureUrl = null;
        com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureViewModel viewModel = mViewModel;
        // With no model these defaults stay: URL null and visibility 0, which is View.VISIBLE, so
        // the delete button shows.
        int viewModelVisibility = 0;

        // Mask 0x3 takes either bit; after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so
        // values are reread.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pictureUrl
                    viewModelPictureUrl = viewModel.getPictureUrl();
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.deleteImageIncident.setVisibility(viewModelVisibility);
            com.lanrivio.qhsenc.ui.detaillistpicture.DetailPictureBindingAdapterKt.setImageBinding(this.imgIncident, viewModelPictureUrl);
        }
        // Only a full pass sets the listener; with flags 0x1, 0x1 & 0x2 = 0 and the existing
        // listener is kept.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgIncident.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call see the same model;
        // a tap while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
