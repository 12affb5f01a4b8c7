/*
 * Declares the view handles for the contest reward item layout and the static inflate entry points
 * that create its concrete binding. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.item_contest_reward, and the result is cast to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemContestRewardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvWeek;
    @NonNull
    public final AppCompatTextView tvWeekNo;

    // The redeem status view is passed in but not kept as a field.
    protected ItemContestRewardBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView tvRedeemStatus, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle, AppCompatTextView tvWeek, AppCompatTextView tvWeekNo) {
        // localFieldCount tells the superclass how many observable fields to track; the concrete
        // subclass passes 0.
        super(bindingComponent, view, localFieldCount);
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvWeek = tvWeek;
        this.tvWeekNo = tvWeekNo;
    }

    @NonNull
    public static ItemContestRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemContestRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The view is added to viewGroup only when attachToParent is true; either way the binding
        // for the inflated layout is returned.
        return (ItemContestRewardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_contest_reward, viewGroup, attachToParent, bindingComponent);
    }
}
