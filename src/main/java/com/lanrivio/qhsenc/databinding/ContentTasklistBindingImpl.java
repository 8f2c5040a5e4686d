/*
 * Binds the content_tasklist layout, which has no includes: a ConstraintLayout root, two
 * FrameLayout containers, a swipe-refresh container and a task list. The constructor maps the tree
 * into a five-slot array, passes the views up and marks the binding dirty. The view model occupies
 * the one observed local field and sets bit 0x1 when it changes, while invalidateAll sets 0x4.
 * executeBindings only clears the flags, since no view takes a bound value.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;

public class ContentTasklistBindingImpl extends ContentTasklistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include tags.
        sIncludes = null;
        // The root is slot 0 and the id-mapped views take slots 1 to 4. The constructor reads the
        // same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_one_task, 1);
        sViewsWithIds.put(R.id.fragment_two_task, 2);
        sViewsWithIds.put(R.id.taskListSwipeRefresh, 3);
        sViewsWithIds.put(R.id.taskListRecyclerView, 4);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ContentTasklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentTasklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model, as onFieldChange expects.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.listCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // With no child bindings, only this binding is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no child to consult, so pending state is just mDirtyFlags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 3 select the handler and the view model; any other id returns false.
        if (1 == variableId) {
            setHandler((com.lanrivio.qhsenc.ui.tasklist.TaskListActivity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.tasklist.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.lanrivio.qhsenc.ui.tasklist.TaskListActivity Handler) {
        this.mHandler = Handler;
    }

    @Override
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.tasklist.TaskListViewModel ViewModel) {
        // Only stores the reference; nothing is marked dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanrivio.qhsenc.ui.tasklist.TaskListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanrivio.qhsenc.ui.tasklist.TaskListViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1. With 0x4 pending the flags become 0x5, and returning true
        // requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, because there is no view expression to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
