/*
 * Keeps one progress picture row in step with a DetailListPictureViewModel. setViewModel or
 * setVariable stores the model, observes it under local field 0 and marks dirty bit 0x1, while
 * invalidateAll sets bit 0x2 for a full pass. executeBindings consumes those bits. On a full pass
 * it attaches the click listener to the whole card, and when either bit is set it applies the
 * model's visibility to deleteImageProgress and its picture URL to imgIncident through
 * setImageBinding. A tap on the card reaches _internalCallbackOnClick and then the model's
 * onClick.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.R;

public class RowProgressPicturesBindingImpl extends RowProgressPicturesBinding implements com.lanrivio.qhsenc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are views found by id; slots 0 to 2 are the card, image and delete button,
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pictureContainer, 3);
        sViewsWithIds.put(R.id.layoutImageProgress, 4);
        sViewsWithIds.put(R.id.refresh_animation, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RowProgressPicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed to mapBindings is the slot count and must cover index 5, the highest index
        // used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowProgressPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // The tags served only to locate these views during mapping, so they are cleared now that
        // the views are held.
        this.cardViewPicture.setTag(null);
        this.deleteImageProgress.setTag(null);
        this.imgIncident.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lanrivio.qhsenc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches the card's
        // listener and reads the model, which is null until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since a full pass already rereads the model.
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
        // Id 3 selects viewModel and anything else returns false; an object of the wrong type
        // throws ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureViewModel ViewModel) {
        // Moves observation to the new model under local field 0 and drops any earlier one, so
        // later whole-model changes come through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureViewModel ViewModel, int fieldId) {
        // Field ids other than 0 are single-property notifications; they return false and leave
        // the row unmarked.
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
            // The flags are taken and zeroed inside the lock, so bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelPictureUrl = null;
        com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureViewModel viewModel = mViewModel;
        // Defaults when the model is null: URL null and visibility 0 (View.VISIBLE), so the delete
        // button is shown.
        int viewModelVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pictureUrl
                    viewModelPictureUrl = viewModel.getPictureUrl();
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
        }
        // The listener is set up only on a full pass; with just the model bit, 0x1 & 0x2 = 0, and
        // the existing listener stays.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardViewPicture.setOnClickListener(mCallback2);
        }
        // Runs for either bit: flags 0x2 after construction and 0x1 after setViewModel both give a
        // nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            this.deleteImageProgress.setVisibility(viewModelVisibility);
            com.lanrivio.qhsenc.ui.detaillistpicture.DetailPictureBindingAdapterKt.setImageBinding(this.imgIncident, viewModelPictureUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureViewModel viewModel = mViewModel;



        // One read of mViewModel backs both the null check and the call, so a model swapped in
        // meanwhile cannot slip in between; a tap with no model is ignored.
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
