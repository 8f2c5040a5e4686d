/*
 * Declares the typed handle for the main app bar layout: six views, a nested binding for the
 * included header-list content, and a bindable SessionManager slot. Subclasses decide how
 * setSession stores the session. The static inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the overloads that take one, and all of
 * them resolve to R.layout.app_bar_main through ViewDataBinding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

public abstract class AppBarMainBinding extends ViewDataBinding {
    @NonNull
    public final View anchorNotification;
    /**
     * A nested binding object for the included header-list content, not a plain View; its views
     * are reached through it.
     */
    @NonNull
    public final ContentHeaderlistBinding contentHeaderlistIncluded;
    @NonNull
    public final ImageView iconNotification;
    @NonNull
    public final Toolbar listToolbar;
    @NonNull
    public final TextView notificationCountText;
    @NonNull
    public final TextView projectNameTxt;
    @NonNull
    public final RelativeLayout selectorLayout;
    /**
     * Written only through the subclass's setSession. getSession returns whatever was stored last,
     * or null before any call.
     */
    @Bindable
    protected SessionManager mSession;

    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount, View anchorNotification, ContentHeaderlistBinding contentHeaderlistIncluded, ImageView iconNotification, Toolbar listToolbar, TextView notificationCountText, TextView projectNameTxt, RelativeLayout selectorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorNotification = anchorNotification;
        this.contentHeaderlistIncluded = contentHeaderlistIncluded;
        this.iconNotification = iconNotification;
        this.listToolbar = listToolbar;
        this.notificationCountText = notificationCountText;
        this.projectNameTxt = projectNameTxt;
        this.selectorLayout = selectorLayout;
    }

    public abstract void setSession(@Nullable SessionManager session);

    @Nullable
    public SessionManager getSession() {
        return mSession;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates app_bar_main and returns its binding; the view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is left detached.
        return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
    }

    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from app_bar_main, since the layout id chooses
        // which binding class is built.
        return (AppBarMainBinding) bind(component, view, R.layout.app_bar_main);
    }
}
