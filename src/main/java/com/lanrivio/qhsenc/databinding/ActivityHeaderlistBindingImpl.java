/*
 * Concrete binding for activity_headerlist that owns an included app_bar_main binding and keeps it
 * in step with itself. The included binding is registered as observed local field 0, so its
 * changes set a dirty bit here. Invalidation, pending checks, the lifecycle owner and each bind
 * pass are all passed on to it.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.BR;
import com.lanrivio.qhsenc.R;

public class ActivityHeaderlistBindingImpl extends ActivityHeaderlistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the include at 1 and nav_view at 2. setIncludes records that
        // the include sits under slot 0 and that its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public ActivityHeaderlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHeaderlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot used to observe appBarMain.
        super(bindingComponent, root, 1
            , (com.lanrivio.qhsenc.databinding.AppBarMainBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        // Registers this binding as the child's container so that changes in the child can reach
        // this binding.
        setContainedBinding(this.appBarMain);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag; the child is invalidated as well so that both
                // rebind.
                mDirtyFlags = 0x2L;
        }
        appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child also counts, even when this binding's own flags are already 0.
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is appBarMain, the only observed field.
                return onChangeAppBarMain((com.lanrivio.qhsenc.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarMain(com.lanrivio.qhsenc.databinding.AppBarMainBinding AppBarMain, int fieldId) {
        switch (fieldId) {
            // A whole-binding change in the child sets flag 0x1 and returns true, which makes the
            // library schedule a rebind. After that, hasPendingBindings stays true until
            // executeBindings resets the flags to 0.
            case BR._all: {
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(appBarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarMain
        flag 1 (0x2L): null
    flag mapping end*/
}
