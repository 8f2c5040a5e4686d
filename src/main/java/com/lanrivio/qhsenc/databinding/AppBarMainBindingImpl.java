/*
 * Binds the app bar layout: a FrameLayout root holding a toolbar, a project name text, a
 * notification icon with a count text, an anchor view and an included content_headerlist layout.
 * The constructor walks the inflated tree once through mapBindings, hands the found views to the
 * parent class, adopts the included binding as a child and then marks everything dirty. Dirty
 * state lives in mDirtyFlags under this object's lock. invalidateAll sets it,
 * onChangeContentHeaderlistIncluded ORs in a bit, and executeBindings clears it before passing
 * control to the included binding. No view here reads the session variable.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;

public class AppBarMainBindingImpl extends AppBarMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Tells mapBindings that the root view in slot 0 contains the include tagged
        // content_headerlist, and that its binding goes in slot 1 of the 8-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"content_headerlist"},
                new int[]{1},
                new int[]{R.layout.content_headerlist});
        // Maps each view id to its slot in the bindings array, slots 2 through 7. The
        // constructor's casts read these same slots, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listToolbar, 2);
        sViewsWithIds.put(R.id.selector_layout, 3);
        sViewsWithIds.put(R.id.project_name_txt, 4);
        sViewsWithIds.put(R.id.iconNotification, 5);
        sViewsWithIds.put(R.id.notification_count_text, 6);
        sViewsWithIds.put(R.id.anchor_notification, 7);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array that mapBindings fills: the root at 0, the include at 1 and
        // the id-mapped views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the included binding, matching
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[7]
                , (com.lanrivio.qhsenc.databinding.ContentHeaderlistBinding) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
        );
        // Makes the included binding a child of this one, so its rebinds run through this
        // binding's executeBindings.
        setContainedBinding(this.contentHeaderlistIncluded);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for a full rebind. Assigning it instead of ORing drops earlier bits,
            // since a full rebind covers them.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind reaches both layouts.
        contentHeaderlistIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // drives it.
        if (contentHeaderlistIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, so the caller can tell this
        // layout does not take it.
        if (2 == variableId) {
            setSession((com.lanrivio.qhsenc.ui.misc.SessionManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSession(@Nullable com.lanrivio.qhsenc.ui.misc.SessionManager Session) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mSession = Session;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle.
        contentHeaderlistIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentHeaderlistIncluded((com.lanrivio.qhsenc.databinding.ContentHeaderlistBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentHeaderlistIncluded(com.lanrivio.qhsenc.databinding.ContentHeaderlistBinding ContentHeaderlistIncluded, int fieldId) {
        // Only field id 0 marks the child dirty. ORing keeps a pending full rebind, so 0x4 becomes
        // 0x5, and returning true asks for a rebind.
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
        synchronized (this) {
            // Flags are cleared first, under the lock, so a change that arrives during the rebind
            // sets a fresh bit instead of being wiped. Running the included binding is the only
            // remaining work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentHeaderlistIncluded);
    }
}
