/*
 * Concrete binding for the layout variant whose id table has no separator. mapBindings collects
 * the root and ten tagged views into an 11-slot array, and the private constructor hands them to
 * the parent by position. The layout has no variables and no observed fields, so the dirty flag
 * only records that a pass is pending, and executeBindings just clears it.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.R;

public class ActivityHeaderListWithFragmentBindingImpl extends ActivityHeaderListWithFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for mapBindings. Slot 0 is the root DrawerLayout, taken from root
        // itself, so numbering starts at 1. Each slot must match its cast below; for example,
        // nav_view at 10 becomes bindings[10], the NavigationView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listToolbar, 1);
        sViewsWithIds.put(R.id.selector_layout, 2);
        sViewsWithIds.put(R.id.project_name_txt, 3);
        sViewsWithIds.put(R.id.iconNotification, 4);
        sViewsWithIds.put(R.id.notification_count_text, 5);
        sViewsWithIds.put(R.id.iconFilterPageCall, 6);
        sViewsWithIds.put(R.id.anchor_notification, 7);
        sViewsWithIds.put(R.id.fragment_one, 8);
        sViewsWithIds.put(R.id.fragment_two, 9);
        sViewsWithIds.put(R.id.nav_view, 10);
    }

    public ActivityHeaderListWithFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root slot plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHeaderListWithFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // separator is passed as null because no slot holds it in this variant.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , null
            );
        // Drops the marker tag the layout leaves on its root, then stores this binding on the root
        // so DataBindingUtil.getBinding can find it.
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
        // No observed fields were registered (count 0), so no change is handled and false is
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
