/*
 * Binds the task list app bar, whose only data work is to manage the included task list content
 * binding. The constructor maps 9 slots, builds slot 1 as a ContentTasklistBinding for the
 * included layout and makes that binding contained in this one. Invalidation, pending-binding
 * checks and lifecycle owner changes are passed on to the included binding. Each rebind pass
 * clears this binding's flags and then runs the included binding's pending work, while the session
 * given to setSession is only stored.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.R;

public class TaskAppBarMainBindingImpl extends TaskAppBarMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root FrameLayout, 1 is the content_tasklist layout included under
        // the root, and 2 to 8 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"content_tasklist"},
            new int[] {1},
            new int[] {R.layout.content_tasklist});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taskListToolbar, 2);
        sViewsWithIds.put(R.id.selector_layout, 3);
        sViewsWithIds.put(R.id.task_project_name_txt, 4);
        sViewsWithIds.put(R.id.layout_new_late, 5);
        sViewsWithIds.put(R.id.text_new_task, 6);
        sViewsWithIds.put(R.id.late_task, 7);
        sViewsWithIds.put(R.id.text_in_progress_task, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TaskAppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts a binding object for the included layout in slot 1 rather than a plain
        // view, and the ContentTasklistBinding cast relies on that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TaskAppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lanrivio.qhsenc.databinding.ContentTasklistBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.contentTaskListIncluded);
        // The root has no public field; it is held here only so its tag can be cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass; the included binding is invalidated as well, so its views
                // are all reapplied in that pass.
                mDirtyFlags = 0x4L;
        }
        contentTaskListIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // clear.
        if (contentTaskListIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the session variable; other ids return false.
        if (2 == variableId) {
            setSession((com.lanrivio.qhsenc.ui.misc.SessionManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSession(@Nullable com.lanrivio.qhsenc.ui.misc.SessionManager Session) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // reads no session.
        this.mSession = Session;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner; without it the
        // content would get no LiveData updates.
        contentTaskListIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentTaskListIncluded((com.lanrivio.qhsenc.databinding.ContentTasklistBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentTaskListIncluded(com.lanrivio.qhsenc.databinding.ContentTasklistBinding ContentTaskListIncluded, int fieldId) {
        // Field id 0 means the included binding changed as a whole; the method sets bit 0x1 and
        // returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views of its own are bound, so the flags are just cleared; executeBindingsOn then
            // runs any pending bindings of the included layout in this same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentTaskListIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentTaskListIncluded
        flag 2 (0x4L): null
    flag mapping end*/
}
