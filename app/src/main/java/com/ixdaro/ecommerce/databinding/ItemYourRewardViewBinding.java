/*
 * Holds typed references to the views of the item_your_reward_view layout. These are a root
 * ConstraintLayout, a reward icon and its FrameLayout, a title, a label, three numbered texts and
 * an expiry text, a LinearLayout container, and several plain Views for divider, top, bottom,
 * start and end. The static inflate methods pass the layout resource to
 * ViewDataBinding.inflateInternal and cast the result to this type. A concrete subclass supplies
 * every view through the protected constructor, whose parameter order differs from the order in
 * which the fields are declared.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemYourRewardViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView rewardIcon;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewEnd;
    @NonNull
    public final View viewStart;
    @NonNull
    public final View viewTop;
    @NonNull
    public final TextView expiryText;

    /**
     * Follow this order, not the field order, when passing views: root, top, bottom, icon, frame,
     * title, container, divider, label, start, end, then first, second, third and expiry texts.
     * Five parameters are plain Views and six are TextViews, so a misplaced argument still
     * compiles but binds the wrong view.
     */
    protected ItemYourRewardViewBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, View view3, ImageView imageView, FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, View view4, TextView textView2, View view5, View view6, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.viewTop = view2;
        this.viewBottom = view3;
        this.rewardIcon = imageView;
        this.frameContainer = frameLayout;
        this.titleText = textView;
        this.containerLayout = linearLayout;
        this.viewDivider = view4;
        this.textLabel = textView2;
        this.viewStart = view5;
        this.viewEnd = view6;
        this.textFirst = textView3;
        this.textSecond = textView4;
        this.textThird = textView5;
        this.expiryText = textView6;
    }

    @NonNull
    public static ItemYourRewardViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent. When z is true the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYourRewardViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal inflates item_your_reward_view and returns the binding tied to it. The
        // cast holds only if that layout's binding class extends this type.
        return (ItemYourRewardViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_your_reward_view, viewGroup, z, obj);
    }
}
