/*
 * Concrete binding for activity_detail_comment that nests an empty_view binding. Its job is to
 * keep the child's lifecycle owner, invalidation, pending state and execution in step with this
 * parent. The empty view sits in observable slot 0 and the view model in slot 1. Change events set
 * bits 0x1 and 0x2, invalidateAll() uses 0x4, and executeBindings() clears the mask and runs the
 * child's bindings. No view here reads the view model.
 */
package com.lanrivio.qhsenc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListViewModel;

public class ActivityDetailCommentBindingImpl extends ActivityDetailCommentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Eight slots are reserved. Within slot 1, the CoordinatorLayout, the empty_view layout is
    // included and its binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"empty_view"},
            new int[] {2},
            new int[] {R.layout.empty_view});
  }
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views take slots 3 to 7. Their numbers must match the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.detailToolbar, 3);
    sViewsWithIds.put(R.id.listSwipeRefresh, 4);
    sViewsWithIds.put(R.id.listCommentRecyclerView, 5);
    sViewsWithIds.put(com.lanrivio.qhsenc.release.R.id.editTextCommentActivity, 6);
    sViewsWithIds.put(R.id.btnSendCommentActivity, 7);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityDetailCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityDetailCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots are reserved: 0 for the included empty view and 1 for the view model,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ImageButton) bindings[7]
        , (Toolbar) bindings[3]
        , (EditText) bindings[6]
        , (EmptyViewBinding) bindings[2]
        , (RecyclerView) bindings[5]
        , (CoordinatorLayout) bindings[1]
        , (SwipeRefreshLayout) bindings[4]
        );
    // Links the child to this binding, so rebinding the child is coordinated through the parent.
    setContainedBinding(this.emptyView);
    this.listCoordinatorLayout.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, one above the two field bits.
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too; otherwise its views would keep stale values after a full
    // invalidation.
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
    // Pending work in the child counts as pending for the whole layout, even when this binding's
    // own flags are zero.
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((CommentListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommentListViewModel ViewModel) {
    // Stores the reference only; it registers no listener and sets no dirty bit.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so that any lifecycle-aware values it observes
    // follow this screen.
    emptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the empty view and slot 1 is the view model. Each handler marks only field id
        // 0 as dirty, and any other slot or field returns false.
        return onChangeEmptyView((EmptyViewBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((CommentListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModel(CommentListViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    // Clearing the parent flags is this binding's only own work; the child's bindings then run
    // immediately.
    executeBindingsOn(emptyView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): emptyView
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
