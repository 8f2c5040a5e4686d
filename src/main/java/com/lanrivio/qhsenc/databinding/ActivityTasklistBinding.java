/*
 * Declares the typed handle for the task list screen: the drawer layout at the root, the
 * navigation view, and a nested binding for the included task app bar. There is no bindable
 * variable here. The static inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one, which resolve to
 * R.layout.activity_tasklist through ViewDataBinding.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lanrivio.qhsenc.R;

public abstract class ActivityTasklistBinding extends ViewDataBinding   {

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navView;
    /**
     * A nested binding object, not a View; the views of the included app bar are reached through
     * it.
     */
    @NonNull
    public final TaskAppBarMainBinding taskAppBarMain;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes the number of fields
     * it observes.
     */
    protected ActivityTasklistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout, NavigationView navView, TaskAppBarMainBinding taskAppBarMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.taskAppBarMain = taskAppBarMain;
    }

    @NonNull
    public static ActivityTasklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTasklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_tasklist and returns its binding; the view joins root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityTasklistBinding>inflateInternal(inflater, R.layout.activity_tasklist, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTasklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTasklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is left detached.
        return ViewDataBinding.<ActivityTasklistBinding>inflateInternal(inflater, R.layout.activity_tasklist, null, false, component);
    }
    public static ActivityTasklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTasklistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from activity_tasklist, since the layout id
        // chooses which binding class is built.
        return (ActivityTasklistBinding)bind(component, view, R.layout.activity_tasklist);
    }
}
