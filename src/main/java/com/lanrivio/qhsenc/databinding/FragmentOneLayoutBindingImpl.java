/*
 * Concrete binding for fragment_one_layout. A static include table and id table let mapBindings
 * walk the inflated tree once into a six-slot array, and the private constructor casts that array
 * into the superclass fields by index. Pending work is a long bit mask guarded by
 * synchronized(this): invalidateAll and onChangeEmptyView set bits, hasPendingBindings tests them,
 * and executeBindings clears them and rebinds only the nested empty_view binding. The two variable
 * setters just store references.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOneLayoutBindingImpl extends FragmentOneLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root, and its include of empty_view fills slot 1 with that
        // layout's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"empty_view"},
            new int[] {1},
            new int[] {com.lanrivio.qhsenc.R.layout.empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to slots 2 to 5, and the constructor's casts use the same indices,
        // so the two must change together.
        sViewsWithIds.put(com.lanrivio.qhsenc.R.id.progressLoadingSyncMaster, 2);
        sViewsWithIds.put(com.lanrivio.qhsenc.R.id.listSwipeRefresh, 3);
        sViewsWithIds.put(com.lanrivio.qhsenc.R.id.listRecyclerView, 4);
        sViewsWithIds.put(com.lanrivio.qhsenc.R.id.fabSetting, 5);
    }

    public FragmentOneLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOneLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, the emptyView binding, which onFieldChange routes to
        // onChangeEmptyView.
        super(bindingComponent, root, 1
            , (com.lanrivio.qhsenc.databinding.EmptyViewBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Registers this binding as emptyView's container, so a rebind that the nested binding
        // requests is routed through this one.
        setContainedBinding(this.emptyView);
        // Clears the tag that marked the root during mapping; setRootTag then tags the root with
        // this binding so that a later bind on it finds this object.
        this.listCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x8, and the mask
                // stays non-zero until executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so both rebind on the next pass.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 1: handler, 3: viewModel
        if (1 == variableId) {
            setHandler((com.lanrivio.qhsenc.ui.headerlist.FragmentOne) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelNoBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.lanrivio.qhsenc.ui.headerlist.FragmentOne Handler) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mHandler = Handler;
    }
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelNoBinding ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.lanrivio.qhsenc.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.lanrivio.qhsenc.databinding.EmptyViewBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored.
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
            // Cleared before the nested pass, so a change that arrives during it sets a fresh bit
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
    }
    // flag 0x1L: emptyView changed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
