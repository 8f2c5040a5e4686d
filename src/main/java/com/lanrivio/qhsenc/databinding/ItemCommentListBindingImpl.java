/*
 * Binds a comment row: maps the row's views into slots, observes the view model, and copies the
 * view model's commentor and description strings into the commenter and commentDescription text
 * views. setViewModel and change callbacks set dirty bits. executeBindings snapshots and clears
 * those bits, reads the two strings only when a relevant bit is set, and writes them.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.R;

public class ItemCommentListBindingImpl extends ItemCommentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only views bound by no expression are listed here, at slots 3 to 5. Slots 1 and 2
        // (commenter and commentDescription) and the root at 0 are found by mapBindings without an
        // entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCommenter, 3);
        sViewsWithIds.put(R.id.layout_comment_desc, 4);
        sViewsWithIds.put(R.id.comment_date, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 covers indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot that setViewModel uses for the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.commentDescription.setTag(null);
        this.commenter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.detailcomment.CommentListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.detailcomment.CommentListItemViewModel ViewModel) {
        // Registers the new view model in observed slot 0 before storing it, so later property
        // changes reach onFieldChange with local id 0. Setting bit 0x1 and requesting a rebind
        // then makes the next executeBindings refresh both text views.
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
                return onChangeViewModel((com.lanrivio.qhsenc.ui.detailcomment.CommentListItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the view model dirty and returns true; any other field id is ignored
     * and does not refresh the text views.
     */
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.detailcomment.CommentListItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during the rest
        // of this method sets fresh bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentor = null;
        com.lanrivio.qhsenc.ui.detailcomment.CommentListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDescription = null;

        // Mask 0x3 covers flag 0 (viewModel) and flag 1 (full invalidation). Example: right after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, both strings stay null and the text views receive null.
                if (viewModel != null) {
                    // read viewModel.commentor
                    viewModelCommentor = viewModel.getCommentor();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commenter, viewModelCommentor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
