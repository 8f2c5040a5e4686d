/*
 * Declares the view references for the task list app bar layout, among them the binding of its
 * included task list content, plus a SessionManager slot and static factories. inflate creates the
 * layout from R.layout.task_app_bar_main and bind attaches to an existing root. Both go through
 * the data binding library and use DataBindingUtil's default component unless a component is
 * given. A subclass supplies the constructor arguments and implements setSession.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class TaskAppBarMainBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setSession; getSession returns it as stored, null until set.
     */
    @Bindable
    protected SessionManager mSession;

    /**
     * A child binding for the included content layout, not a view; the subclass drives its
     * lifecycle owner, its invalidation and its pending state through this binding.
     */
    public final ContentTasklistBinding contentTaskListIncluded;
    public final TextView lateTask;
    public final RelativeLayout layoutNewLate;
    public final RelativeLayout selectorLayout;
    public final Toolbar taskListToolbar;
    public final TextView taskProjectNameTxt;
    public final TextView textInProgressTask;
    public final TextView textNewTask;

    /**
     * Every field is final and assigned here once, in the order of these parameters.
     */
    protected TaskAppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentTasklistBinding contentTaskListIncluded, TextView lateTask, RelativeLayout layoutNewLate, RelativeLayout selectorLayout, Toolbar taskListToolbar, TextView taskProjectNameTxt, TextView textInProgressTask, TextView textNewTask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTaskListIncluded = contentTaskListIncluded;
        this.lateTask = lateTask;
        this.layoutNewLate = layoutNewLate;
        this.selectorLayout = selectorLayout;
        this.taskListToolbar = taskListToolbar;
        this.taskProjectNameTxt = taskProjectNameTxt;
        this.textInProgressTask = textInProgressTask;
        this.textNewTask = textNewTask;
    }

    public abstract void setSession(@Nullable SessionManager session);

    @Nullable
    public SessionManager getSession() {
        return mSession;
    }

    @NonNull
    public static TaskAppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the bar is added to
        // root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TaskAppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TaskAppBarMainBinding>inflateInternal(inflater, R.layout.task_app_bar_main, root, attachToRoot, component);
    }
    @NonNull
    public static TaskAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TaskAppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the bar is created detached and the caller must
        // add it to a parent.
        return ViewDataBinding.<TaskAppBarMainBinding>inflateInternal(inflater, R.layout.task_app_bar_main, null, false, component);
    }
    public static TaskAppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TaskAppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a task_app_bar_main layout; the result is cast to
        // this type.
        return (TaskAppBarMainBinding)bind(component, view, R.layout.task_app_bar_main);
    }
}
