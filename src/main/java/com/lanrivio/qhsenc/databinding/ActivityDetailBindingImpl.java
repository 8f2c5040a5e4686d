/*
 * Concrete binding that copies DetailViewModel values into the detail views. setViewModel()
 * registers the model in observable slot 0, sets a dirty bit and requests a rebind. A change event
 * from the model reaches onFieldChange and sets the same bit. executeBindings() then takes and
 * clears the flags, reads the five string getters once and pushes them to the four text views and
 * the avatar image.
 */
package com.lanrivio.qhsenc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.detail.DetailViewModel;
import com.lanrivio.qhsenc.ui.detaillistpicture.DetailPictureBindingAdapterKt;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the toolbar gets an id slot (6). Slots 0 to 5 belong to the root and the views bound to
    // model values.
    sViewsWithIds.put(R.id.detailToolbar, 6);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;

  public ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven is the array length: the root plus six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (Toolbar) bindings[6]
        );
    // Clears the tags that mapBindings used to locate the bound views, leaving each view's tag
    // free for other use.
    this.detailDescription.setTag(null);
    this.detailForkCount.setTag(null);
    this.detailName.setTag(null);
    this.detailOwnerAvatar.setTag(null);
    this.detailStarCount.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (3 == variableId) {
      setViewModel((DetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DetailViewModel ViewModel) {
    // Registers the model in observable slot 0 so that its change events reach onFieldChange; this
    // replaces any earlier registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that property 3 changed, then schedules executeBindings.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((DetailViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(DetailViewModel ViewModel, int fieldId) {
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

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives mid-bind sets fresh
    // bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelStars = null;
    java.lang.String viewModelDescription = null;
    java.lang.String viewModelForks = null;
    java.lang.String viewModelName = null;
    java.lang.String viewModelAvatarURL = null;
    DetailViewModel viewModel = mViewModel;

    // Mask 0x3 combines the view-model bit and the invalidate-all bit. After construction the
    // flags are 0x2 and after setViewModel they are 0x1; both pass the check. Flags of 0 skip
    // reading and writing entirely.
    if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, all five locals stay null and are still pushed to the views
                // below.
                if (viewModel != null) {
                    // read viewModel.stars
                    viewModelStars = viewModel.getStars();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.forks
                    viewModelForks = viewModel.getForks();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.avatarURL
                    viewModelAvatarURL = viewModel.getAvatarURL();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.detailDescription, viewModelDescription);
      TextViewBindingAdapter.setText(this.detailForkCount, viewModelForks);
      TextViewBindingAdapter.setText(this.detailName, viewModelName);
      // The avatar URL goes through the project's image binding adapter rather than setText, so
      // loading the image is handled there.
      DetailPictureBindingAdapterKt.setImageBinding(this.detailOwnerAvatar, viewModelAvatarURL);
      TextViewBindingAdapter.setText(this.detailStarCount, viewModelStars);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
