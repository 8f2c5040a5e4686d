/*
 * Binds an item_tasklist card to a TaskListItemViewModel: the tower, zone, floor, description and
 * type texts and the status image follow the model, and a click on the inner layout calls the
 * model's onClick. setViewModel and invalidateAll set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings takes and clears the bits, reads every getter once and
 * writes the views. Bit 0x1 means a new or wholly changed model and 0x2 a full invalidation; only
 * 0x2 attaches the click listener.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTasklistBindingImpl extends ItemTasklistBinding implements com.lanrivio.qhsenc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all 8 slots are filled by mapBindings without an id lookup, and every
        // view gets its tag cleared below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTasklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: card 0, click layout 1, type 2, tower 3, floor 4, zone 5, description 6,
        // status image 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTasklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.floorName.setTag(null);
        this.imgTaskStat.setTag(null);
        // The CardView root is kept privately, but no value or listener is ever written to it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.repoDescription.setTag(null);
        this.repoIcon.setTag(null);
        this.towerName.setTag(null);
        this.zoneName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lanrivio.qhsenc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; 0x2 passes both the 0x3 data mask and the 0x2 listener mask,
                // so nothing pending is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true for the starting -1, though the constructor replaces it with 0x2
            // right away.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.tasklist.TaskListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.tasklist.TaskListItemViewModel ViewModel) {
        // Slot 0 now observes the new model and drops any earlier one, so only the current model's
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 refreshes the data only; the listener set in the first pass stays.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the model registered in setViewModel; any other id returns
                // false.
                return onChangeViewModel((com.lanrivio.qhsenc.ui.tasklist.TaskListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.tasklist.TaskListItemViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A specific property id returns false and leaves the views unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelDescription = null;
        int viewModelImageStatus = 0;
        java.lang.String viewModelTower = null;
        java.lang.String viewModelZone = null;
        com.lanrivio.qhsenc.ui.tasklist.TaskListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelFloor = null;
        java.lang.String viewModelType = null;

        synchronized(this) {
            // Snapshot and reset under the lock; a later change sets new bits and triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: with flags 0x1, 0x1 & 0x3 = 1, so the data is written, while 0x1 & 0x2 = 0
        // leaves the listener alone; with flags 0x2 both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, all texts are set to null and the image status is 0.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.imageStatus
                    viewModelImageStatus = viewModel.getImageStatus();
                    // read viewModel.tower
                    viewModelTower = viewModel.getTower();
                    // read viewModel.zone
                    viewModelZone = viewModel.getZone();
                    // read viewModel.floor
                    viewModelFloor = viewModel.getFloor();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorName, viewModelFloor);
            // The status int goes through the project's PictureBindingAdapterKt.setImageResource,
            // the same adapter the header row uses.
            com.lanrivio.qhsenc.ui.headerlistpicture.PictureBindingAdapterKt.setImageResource(this.imgTaskStat, viewModelImageStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repoDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repoIcon, viewModelType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.towerName, viewModelTower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneName, viewModelZone);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.lanrivio.qhsenc.ui.tasklist.TaskListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read at click time, so a click reaches the model bound then and is dropped
        // when none is bound.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick();
        }
    }
}
