/*
 * Binds one header-list row to a HeaderListItemViewModel and sends row clicks back to it. The row
 * has a card, four chips, a status image and several text views. setViewModel and invalidateAll
 * record pending work as bits in mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits, reads the model's getters once and writes the values into the views. Bit 0x1
 * marks a new or wholly changed model and bit 0x2 a full invalidation, and only 0x2 attaches the
 * click listener. Flag access is synchronized on the instance, so a bit set while a pass is
 * running is kept for the next pass.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.R;

public class ItemHeaderlistBindingImpl extends ItemHeaderlistBinding implements com.lanrivio.qhsenc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and each id here gets a fixed slot, 11
        // to 20, in the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_kodetrans, 11);
        sViewsWithIds.put(R.id.txt_kodetrans, 12);
        sViewsWithIds.put(R.id.layout_timestamp, 13);
        sViewsWithIds.put(R.id.repo_created_date, 14);
        sViewsWithIds.put(R.id.creatorName, 15);
        sViewsWithIds.put(R.id.layout_timestampRead, 16);
        sViewsWithIds.put(R.id.readIcon, 17);
        sViewsWithIds.put(R.id.tvMigrasi, 18);
        sViewsWithIds.put(R.id.repo_target_date, 19);
        sViewsWithIds.put(R.id.layout_status, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHeaderlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 21-slot array: indexes 0 to 10 hold the views whose tags are
        // cleared below, and 11 to 20 come from sViewsWithIds; the private constructor unpacks it
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemHeaderlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observed local fields; only slot 0, the view model, is
        // ever registered.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.pchmn.materialchips.ChipView) bindings[3]
            , (com.pchmn.materialchips.ChipView) bindings[2]
            , (com.pchmn.materialchips.ChipView) bindings[6]
            , (com.pchmn.materialchips.ChipView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared only on the views at indexes 0 to 10; the views found by id keep
        // theirs.
        this.cardItemLayoutHeaderlist.setTag(null);
        this.chipLantai.setTag(null);
        this.chipTower.setTag(null);
        this.chipWork.setTag(null);
        this.chipZona.setTag(null);
        this.imgTaskStat.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.repoAssignTo.setTag(null);
        this.repoDescription.setTag(null);
        this.repoIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.lanrivio.qhsenc.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings both fills the views and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; nothing is lost, because
                // 0x2 also passes the 0x3 data test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting, including the starting -1 before the
            // constructor's invalidateAll replaces it.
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
            setViewModel((com.lanrivio.qhsenc.ui.headerlist.HeaderListItemViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.headerlist.HeaderListItemViewModel ViewModel) {
        // Registers the new model in local field slot 0 so its change callbacks reach
        // onFieldChange with localFieldId 0; a previously registered model is dropped from that
        // slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so a new model refreshes the views but does not re-attach the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its viewModel property (id 3) changed, then
        // schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other localFieldId falls through and
                // returns false.
                return onChangeViewModel((com.lanrivio.qhsenc.ui.headerlist.HeaderListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.headerlist.HeaderListItemViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property (fieldId other than 0) is not marked dirty, so the views
        // stay as they are until a whole-object change, a new model or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelImageStatus = 0;
        java.lang.String viewModelTower = null;
        java.lang.String viewModelZone = null;
        java.lang.String viewModelTaskStatusAdditionalID = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTaskStatusID = null;
        java.lang.String viewModelTaskStatus = null;
        java.lang.String viewModelFloor = null;
        com.lanrivio.qhsenc.ui.headerlist.HeaderListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelType = null;

        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change reported while the
            // views are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the data is
        // read; after setViewModel they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default, so the chip labels and texts
                // are set to null and the status image gets 0.
                if (viewModel != null) {
                    // read viewModel.imageStatus
                    viewModelImageStatus = viewModel.getImageStatus();
                    // read viewModel.tower
                    viewModelTower = viewModel.getTower();
                    // read viewModel.zone
                    viewModelZone = viewModel.getZone();
                    // read viewModel.taskStatusAdditionalID
                    viewModelTaskStatusAdditionalID = viewModel.getTaskStatusAdditionalID();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.taskStatusID
                    viewModelTaskStatusID = viewModel.getTaskStatusID();
                    // read viewModel.taskStatus
                    viewModelTaskStatus = viewModel.getTaskStatus();
                    // read viewModel.floor
                    viewModelFloor = viewModel.getFloor();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.chipLantai.setLabel(viewModelFloor);
            this.chipTower.setLabel(viewModelTower);
            this.chipWork.setLabel(viewModelDescription);
            this.chipZona.setLabel(viewModelZone);
            // The int from getImageStatus is passed through the project's own adapter in
            // PictureBindingAdapterKt.
            com.lanrivio.qhsenc.ui.headerlistpicture.PictureBindingAdapterKt.setImageResource(this.imgTaskStat, viewModelImageStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTaskStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repoAssignTo, viewModelTaskStatusID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repoDescription, viewModelTaskStatusAdditionalID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repoIcon, viewModelType);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Setting the listener once per full invalidation is enough, because mCallback5 reads
            // mViewModel at click time and so follows later model changes.
            this.mboundView1.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.lanrivio.qhsenc.ui.headerlist.HeaderListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read at click time, so a click reaches whichever model is bound then; when
        // none is bound, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick();
        }
    }
}
