/*
 * Declares the view references and the view-model slot for the progress picture row layout, plus
 * the static entry points that create or attach a binding for it. inflate builds the layout
 * through ViewDataBinding.inflateInternal with R.layout.row_progress_pictures, and bind wraps an
 * already inflated root. The overloads without a component pass DataBindingUtil's default
 * component. A subclass fills the final view fields once in the constructor and implements
 * setViewModel, which keeps mViewModel current.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureViewModel;

public abstract class RowProgressPicturesBinding extends ViewDataBinding {
    /**
     * Read by the subclass's rebind pass and click callback; only setViewModel writes it, so
     * observation and dirty flags stay in step with it.
     */
    @Bindable
    protected DetailListPictureViewModel mViewModel;

    public final CardView cardViewPicture;
    public final ImageButton deleteImageProgress;
    public final ImageView imgIncident;
    public final LinearLayout layoutImageProgress;
    public final RelativeLayout pictureContainer;
    public final ImageView refreshAnimation;

    /**
     * Each view reference is fixed here once; _localFieldCount tells the base class how many
     * observable slots the subclass will register.
     */
    protected RowProgressPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardViewPicture, ImageButton deleteImageProgress, ImageView imgIncident, LinearLayout layoutImageProgress, RelativeLayout pictureContainer, ImageView refreshAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewPicture = cardViewPicture;
        this.deleteImageProgress = deleteImageProgress;
        this.imgIncident = imgIncident;
        this.layoutImageProgress = layoutImageProgress;
        this.pictureContainer = pictureContainer;
        this.refreshAnimation = refreshAnimation;
    }

    public abstract void setViewModel(@Nullable DetailListPictureViewModel viewModel);

    @Nullable
    public DetailListPictureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RowProgressPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowProgressPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowProgressPicturesBinding>inflateInternal(inflater, R.layout.row_progress_pictures, root, attachToRoot, component);
    }
    @NonNull
    public static RowProgressPicturesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row's layout parameters come only from the layout file.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowProgressPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowProgressPicturesBinding>inflateInternal(inflater, R.layout.row_progress_pictures, null, false, component);
    }
    public static RowProgressPicturesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowProgressPicturesBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a row_progress_pictures layout; the result is cast to
        // this type.
        return (RowProgressPicturesBinding)bind(component, view, R.layout.row_progress_pictures);
    }
}
