/*
 * Declares the typed view references and the view-model slot for the item_comment_list layout, and
 * offers static factories that either inflate that layout or bind an existing view to it. The
 * inflate and bind overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those pass the layout id to the library, which builds the
 * concrete binding.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListItemViewModel;

public abstract class ItemCommentListBinding extends ViewDataBinding {

    @NonNull
    public final TextView commentDate;
    @NonNull
    public final TextView commentDescription;
    @NonNull
    public final TextView commenter;
    @NonNull
    public final ImageView imgCommenter;
    @NonNull
    public final RelativeLayout layoutCommentDesc;

    @Bindable
    protected CommentListItemViewModel mViewModel;

    /**
     * Passes the local field count to ViewDataBinding, where it sets how many observable objects
     * the subclass may register; the views are then stored in parameter order.
     */
    protected ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commentDate, TextView commentDescription, TextView commenter, ImageView imgCommenter, RelativeLayout layoutCommentDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentDate = commentDate;
        this.commentDescription = commentDescription;
        this.commenter = commenter;
        this.imgCommenter = imgCommenter;
        this.layoutCommentDesc = layoutCommentDesc;
    }

    public CommentListItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CommentListItemViewModel viewModel);

    @Nullable
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view takes its layout parameters from root but is not added
        // to it.
        return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, root, attachToRoot, component);
    }

    @Nullable
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, null, false, component);
    }

    public static ItemCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_comment_list and casts the result to this type.
        return (ItemCommentListBinding)bind(component, view, R.layout.item_comment_list);
    }
}
