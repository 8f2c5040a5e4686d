/*
 * Declares the typed handle for the list screen: five view references and a bindable ListViewModel
 * slot, with static inflate and bind entry points that all resolve to R.layout.activity_list. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one, and that overload does the work through ViewDataBinding. Subclasses decide how
 * setViewModel stores the model.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.list.ListViewModel;

public abstract class ActivityListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewBinding emptyView;
    @NonNull
    public final CoordinatorLayout listCoordinatorLayout;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final SwipeRefreshLayout listSwipeRefresh;
    @NonNull
    public final Toolbar listToolbar;
    /**
     * Written only through the subclass's setViewModel. getViewModel returns whatever was stored
     * last, or null before any call.
     */
    @Bindable
    protected ListViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observed fields the
     * subclass can register.
     */
    protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyViewBinding emptyView, CoordinatorLayout listCoordinatorLayout, RecyclerView listRecyclerView, SwipeRefreshLayout listSwipeRefresh, Toolbar listToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listCoordinatorLayout = listCoordinatorLayout;
        this.listRecyclerView = listRecyclerView;
        this.listSwipeRefresh = listSwipeRefresh;
        this.listToolbar = listToolbar;
    }

    public abstract void setViewModel(@Nullable ListViewModel ViewModel);

    @Nullable
    public ListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_list and returns its binding; the view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is left detached and no layout
        // params come from a parent.
        return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
    }

    public static ActivityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_list; the layout id tells
        // ViewDataBinding which binding class to build.
        return (ActivityListBinding) bind(component, view, R.layout.activity_list);
    }
}
