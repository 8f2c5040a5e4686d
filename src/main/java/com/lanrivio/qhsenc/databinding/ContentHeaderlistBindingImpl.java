/*
 * Binds the content_headerlist layout: a CoordinatorLayout root holding an included empty_view
 * layout, a swipe-refresh container, a recycler list and a settings button. The constructor maps
 * the view tree into a five-slot array, passes the views up, adopts the empty-view binding as a
 * child and marks everything dirty. Two observed local fields feed onFieldChange: slot 0 is the
 * empty-view binding and slot 1 is the view model, and each sets its own bit in mDirtyFlags.
 * executeBindings clears the flags and runs the child binding. The handler and view model are
 * stored, but no view reads them here.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;

public class ContentHeaderlistBindingImpl extends ContentHeaderlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 contains the include tagged empty_view, whose binding fills slot 1 of
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"empty_view"},
            new int[] {1},
            new int[] {R.layout.empty_view});
        // Id-mapped views take slots 2 to 4, and the constructor's casts must use the same
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listSwipeRefresh, 2);
        sViewsWithIds.put(com.lanrivio.qhsenc.release.R.id.listRecyclerView, 3);
        sViewsWithIds.put(R.id.fabSetting, 4);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ContentHeaderlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentHeaderlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two observed slots, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.lanrivio.qhsenc.databinding.EmptyViewBinding) bindings[1]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
        // Registers emptyView as a child binding so that executeBindings can drive it.
        setContainedBinding(this.emptyView);
        this.listCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full rebind; 0x1 and 0x2 are the per-field bits set by the change
            // handlers.
            mDirtyFlags = 0x8L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child means this binding still has work, since executeBindings runs the child.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the handler and id 3 is the view model. Any other id, including 2, returns
        // false.
        if (1 == variableId) {
            setHandler((com.lanrivio.qhsenc.ui.headerlist.HeaderListActivity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanrivio.qhsenc.ui.headerlist.HeaderListActivity Handler) {
        this.mHandler = Handler;
    }

    @Override
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModel ViewModel) {
        // Assignment only: no observer is registered here and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same lifecycle owner.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed object changed, so the cases must follow the slot
        // order this binding uses.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.lanrivio.qhsenc.databinding.EmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.lanrivio.qhsenc.databinding.EmptyViewBinding EmptyView, int fieldId) {
        // Only field id 0 marks the child dirty. ORing keeps other bits, so 0x8 | 0x1 = 0x9.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModel ViewModel, int fieldId) {
        // The same rule applies to the view model with bit 0x2: starting from 0, a change leaves
        // 0x2 and returns true, so a rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so changes that arrive meanwhile set fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
    }
}
