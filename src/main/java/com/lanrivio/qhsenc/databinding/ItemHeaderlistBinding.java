/*
 * Holds typed references to the views of the item_headerlist layout (a card with chips, text
 * views, icons and nested linear layouts) plus a bindable view-model slot of type
 * HeaderListItemViewModel. The constructor only stores the views it is given. The static inflate
 * and bind overloads build or attach the concrete binding for that layout; the overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pchmn.materialchips.ChipView;
import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListItemViewModel;

public abstract class ItemHeaderlistBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardItemLayoutHeaderlist;
    @NonNull
    public final ChipView chipLantai;
    @NonNull
    public final ChipView chipTower;
    @NonNull
    public final ChipView chipWork;
    @NonNull
    public final ChipView chipZona;
    @NonNull
    public final TextView creatorName;
    @NonNull
    public final ImageView imgTaskStat;
    @NonNull
    public final LinearLayout layoutKodetrans;
    @NonNull
    public final LinearLayout layoutStatus;
    @NonNull
    public final LinearLayout layoutTimestamp;
    @NonNull
    public final LinearLayout layoutTimestampRead;
    @NonNull
    public final ImageView readIcon;
    @NonNull
    public final TextView repoAssignTo;
    @NonNull
    public final TextView repoCreatedDate;
    @NonNull
    public final TextView repoDescription;
    @NonNull
    public final TextView repoIcon;
    @NonNull
    public final TextView repoTargetDate;
    @NonNull
    public final TextView tvMigrasi;
    @NonNull
    public final TextView txtKodetrans;

    /**
     * Protected so the concrete binding can assign it in its setViewModel; getViewModel reads it
     * back.
     */
    @Bindable
    protected HeaderListItemViewModel mViewModel;

    /**
     * Passes the local field count to ViewDataBinding, which uses it as the number of observable
     * objects the binding can track. The views are then stored one for one in parameter order, so
     * callers must pass them in that same order.
     */
    protected ItemHeaderlistBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardItemLayoutHeaderlist, ChipView chipLantai, ChipView chipTower, ChipView chipWork, ChipView chipZona, TextView creatorName, ImageView imgTaskStat, LinearLayout layoutKodetrans, LinearLayout layoutStatus, LinearLayout layoutTimestamp, LinearLayout layoutTimestampRead, ImageView readIcon, TextView repoAssignTo, TextView repoCreatedDate, TextView repoDescription, TextView repoIcon, TextView repoTargetDate, TextView tvMigrasi, TextView txtKodetrans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardItemLayoutHeaderlist = cardItemLayoutHeaderlist;
        this.chipLantai = chipLantai;
        this.chipTower = chipTower;
        this.chipWork = chipWork;
        this.chipZona = chipZona;
        this.creatorName = creatorName;
        this.imgTaskStat = imgTaskStat;
        this.layoutKodetrans = layoutKodetrans;
        this.layoutStatus = layoutStatus;
        this.layoutTimestamp = layoutTimestamp;
        this.layoutTimestampRead = layoutTimestampRead;
        this.readIcon = readIcon;
        this.repoAssignTo = repoAssignTo;
        this.repoCreatedDate = repoCreatedDate;
        this.repoDescription = repoDescription;
        this.repoIcon = repoIcon;
        this.repoTargetDate = repoTargetDate;
        this.tvMigrasi = tvMigrasi;
        this.txtKodetrans = txtKodetrans;
    }

    public HeaderListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left abstract so the concrete binding decides how setting the view model updates its dirty
     * state and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable HeaderListItemViewModel viewModel);

    @Nullable
    public static ItemHeaderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemHeaderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_headerlist and returns its binding. attachToRoot decides whether the view
        // is added to root or only takes root's layout parameters.
        return ViewDataBinding.<ItemHeaderlistBinding>inflateInternal(inflater, R.layout.item_headerlist, root, attachToRoot, component);
    }

    @Nullable
    public static ItemHeaderlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemHeaderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and gets no container layout
        // parameters.
        return ViewDataBinding.<ItemHeaderlistBinding>inflateInternal(inflater, R.layout.item_headerlist, null, false, component);
    }

    public static ItemHeaderlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHeaderlistBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from item_headerlist; the returned binding is cast to this
        // type.
        return (ItemHeaderlistBinding)bind(component, view, R.layout.item_headerlist);
    }
}
