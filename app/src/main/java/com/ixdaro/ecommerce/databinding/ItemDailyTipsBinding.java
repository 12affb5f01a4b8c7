/*
 * Declares public handles for the daily tip card: two images, six text views, two plain views and
 * a CardView. Inflate methods create the concrete binding from R.layout.item_daily_tips. The
 * constructor copies each argument into its field by position, so a subclass must pass the eleven
 * views in exactly this order. Swapping two views of the same type would compile but bind the
 * wrong view.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDailyTipsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCtaImage;
    @NonNull
    public final ImageView ivTitleImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView tvCtaDevelopment;
    @NonNull
    public final TextView tvCtaOne;
    @NonNull
    public final TextView tvCtaTwo;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDevelopmentText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBelowTitle;
    @NonNull
    public final View viewTitleBackground;

    protected ItemDailyTipsBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView ivCtaImage, final ImageView ivTitleImage, final CardView cardView, final TextView tvCtaDevelopment, final TextView tvCtaOne, final TextView tvCtaTwo, final TextView tvDescription, final TextView tvDevelopmentText, final TextView tvTitle, final View viewBelowTitle, final View viewTitleBackground) {
        // The superclass records the component, the root view and how many observable fields to
        // track.
        super(bindingComponent, view, localFieldCount);
        this.ivCtaImage = ivCtaImage;
        this.ivTitleImage = ivTitleImage;
        this.cardView = cardView;
        this.tvCtaDevelopment = tvCtaDevelopment;
        this.tvCtaOne = tvCtaOne;
        this.tvCtaTwo = tvCtaTwo;
        this.tvDescription = tvDescription;
        this.tvDevelopmentText = tvDevelopmentText;
        this.tvTitle = tvTitle;
        this.viewBelowTitle = viewBelowTitle;
        this.viewTitleBackground = viewTitleBackground;
    }

    @NonNull
    public static ItemDailyTipsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Delegates with the default component set through DataBindingUtil, which is null unless
        // one was registered.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDailyTipsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object bindingComponent) {
        // inflateInternal inflates item_daily_tips, attaches it to viewGroup only if
        // attachToParent is true, and returns the binding cast to this type.
        return (ItemDailyTipsBinding)ViewDataBinding.inflateInternal(layoutInflater, com.ixdaro.ecommerce.R.layout.item_daily_tips, viewGroup, attachToParent, bindingComponent);
    }
}
