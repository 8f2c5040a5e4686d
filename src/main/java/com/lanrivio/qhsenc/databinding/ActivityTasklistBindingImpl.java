/*
 * Builds the task list binding from a three-slot array: the drawer root at slot 0, the included
 * task_app_bar_main binding at slot 1, and the navigation view at slot 2. It observes one field,
 * the nested app bar binding, and keeps a full-refresh bit. Invalidation, the pending check, the
 * lifecycle owner and execution are each passed on to the nested binding. The layout has no
 * variables, and setVariable returns true for any id without storing anything.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;

public class ActivityTasklistBindingImpl extends ActivityTasklistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the bindings array. The include sits inside the root at slot 0 and its
        // binding goes to slot 1, leaving slot 2 for nav_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"task_app_bar_main"},
            new int[] {1},
            new int[] {R.layout.task_app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public ActivityTasklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTasklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: id 0, the nested app bar binding.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (TaskAppBarMainBinding) bindings[1]
            );
        this.drawerLayout.setTag(null);
        // Registers the app bar binding as nested inside this one.
        setContainedBinding(this.taskAppBarMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the nested binding is invalidated with it.
                mDirtyFlags = 0x2L;
        }
        taskAppBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own flags are clear.
        if (taskAppBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner as this one.
        taskAppBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskAppBarMain((TaskAppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskAppBarMain(TaskAppBarMainBinding TaskAppBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is set only when fieldId is 0, meaning the nested binding as a whole
                    // changed.
                    mDirtyFlags |= 0x1L;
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
        // Runs after this binding's flags are cleared, so the nested app bar binding applies its
        // pending work in the same pass.
        executeBindingsOn(taskAppBarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskAppBarMain
        flag 1 (0x2L): null
    flag mapping end*/
}
