/*
 * Declares the typed binding for the dyniclayout_comment layout. It holds public references to an
 * image view, three text views (commentDate, commentDescription and commenter) and the
 * RelativeLayout around the description. It has no bindable variables, so it only gives typed
 * access to views. The static inflate and bind methods create or attach an instance for
 * R.layout.dynamiclayout_comment, and the shorter overloads use DataBindingUtil's default
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;

public abstract class DynamiclayoutCommentBinding extends ViewDataBinding {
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

  /**
   * Only stores the views. With no variables there is nothing to observe beyond what the subclass
   * passes as the local field count.
   */
  protected DynamiclayoutCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentDate, TextView commentDescription, TextView commenter,
      ImageView imgCommenter, RelativeLayout layoutCommentDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDate = commentDate;
    this.commentDescription = commentDescription;
    this.commenter = commenter;
    this.imgCommenter = imgCommenter;
    this.layoutCommentDesc = layoutCommentDesc;
  }

  @NonNull
  public static DynamiclayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot controls whether the new views join root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamiclayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the comment layout against the given parent and component.
    return ViewDataBinding.<DynamiclayoutCommentBinding>inflateInternal(inflater, R.layout.dynamiclayout_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DynamiclayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamiclayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller must add the returned root itself.
    return ViewDataBinding.<DynamiclayoutCommentBinding>inflateInternal(inflater, R.layout.dynamiclayout_comment, null, false, component);
  }

  @NonNull
  public static DynamiclayoutCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamiclayoutCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dynamiclayout_comment.
    return (DynamiclayoutCommentBinding)bind(component, view, R.layout.dynamiclayout_comment);
  }
}
