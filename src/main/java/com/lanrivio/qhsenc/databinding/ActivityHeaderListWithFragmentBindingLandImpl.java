/*
 * Concrete binding for the layout variant that includes a separator view. mapBindings fills a
 * 12-slot array with the root and eleven tagged views, and the private constructor passes them to
 * the parent by position, so every field, separator included, gets a view. With no variables or
 * observed fields, the dirty flag only marks a pending pass, which executeBindings clears.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.R;

public class ActivityHeaderListWithFragmentBindingLandImpl extends ActivityHeaderListWithFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers differ from the other variant starting at separator. separator takes 9,
        // which pushes fragment_two to 10 and nav_view to 11, so this table and the casts below
        // must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listToolbar, 1);
        sViewsWithIds.put(R.id.selector_layout, 2);
        sViewsWithIds.put(R.id.project_name_txt, 3);
        sViewsWithIds.put(R.id.iconNotification, 4);
        sViewsWithIds.put(R.id.notification_count_text, 5);
        sViewsWithIds.put(R.id.iconFilterPageCall, 6);
        sViewsWithIds.put(R.id.anchor_notification, 7);
        sViewsWithIds.put(R.id.fragment_one, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.fragment_two, 10);
        sViewsWithIds.put(R.id.nav_view, 11);
    }

    public ActivityHeaderListWithFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHeaderListWithFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Clears the root's layout marker tag and links the binding to the root view before the
        // first invalidateAll schedules a pass.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from the constructor's invalidateAll until the scheduled executeBindings
                // resets the flags to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so no field change is handled and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
