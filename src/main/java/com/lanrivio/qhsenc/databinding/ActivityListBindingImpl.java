/*
 * Builds the list screen's binding from a five-slot array: the root at slot 0, the included
 * empty-view binding at slot 1, and the toolbar, swipe-refresh and recycler views at slots 2 to 4.
 * It observes two fields, the nested empty-view binding and the view model, and keeps a
 * full-refresh bit. Invalidation, the pending check, the lifecycle owner and execution are each
 * passed on to the nested binding so the two stay in step. executeBindings clears this binding's
 * bits and then runs the nested one; no view reads the view model.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;

public class ActivityListBindingImpl extends ActivityListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array. The include entry says the empty_view layout sits
        // inside the view at slot 0, the root, and that its binding is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_view"},
            new int[] {1},
            new int[] {R.layout.empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // These fill slots 2 to 4. With the root at 0 and the include at 1 they account for all 5
        // entries passed to mapBindings.
        sViewsWithIds.put(R.id.listToolbar, 2);
        sViewsWithIds.put(R.id.listSwipeRefresh, 3);
        sViewsWithIds.put(com.lanrivio.qhsenc.release.R.id.listRecyclerView, 4);
    }

    public ActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 is the nested empty-view binding and 1 is the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (EmptyViewBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Registers emptyView as nested inside this binding, so its rebinds are tied to this one.
        setContainedBinding(this.emptyView);
        this.listCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The nested binding is invalidated as well, so both
                // redraw on the next pass.
                mDirtyFlags = 0x4L;
        }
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
        // Also reports pending work when the nested binding has its own, even if this binding's
        // flags are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable id 3 for the view model; other ids are rejected with false.
        if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.list.ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so both follow the same lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lanrivio.qhsenc.ui.list.ListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the empty view; the view model uses 0x2 below, and only
                    // whole-object changes (fieldId 0) count.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.list.ListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the nested empty-view binding applies
        // its own pending work in the same pass.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
