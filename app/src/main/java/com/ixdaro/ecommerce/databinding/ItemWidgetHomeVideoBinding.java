/*
 * Binds the views of the item_widget_home_video layout to final typed fields: a CardView holding
 * two ImageViews, three TextViews, a LinearLayout and two plain Views. Inflation goes from the
 * three-argument inflate, which adds the default binding component, through the four-argument form
 * to inflateInternal with this layout id. The concrete subclass then passes the found views into
 * the protected constructor, which stores each of them once.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWidgetHomeVideoBinding extends ViewDataBinding {
    @NonNull
    public final View dropShadow;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final CardView cvVideo;

    @NonNull
    public final TextView tvEarn;

    @NonNull
    public final TextView tvShareAnd;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final View vBottomWhite;

    /**
     * The subclass passes views by position. Swapping two arguments of the same type, such as the
     * two ImageViews or the three TextViews, would still compile but would bind the wrong view to
     * a field.
     */
    protected ItemWidgetHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View dropShadow, ConstraintLayout holder, ImageView image, ImageView btnPlay, LinearLayout shareLayout, CardView cvVideo, TextView earnText, TextView shareText, TextView text, View vBottomWhite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropShadow = dropShadow;
        this.ivImage = image;
        this.ivPlay = btnPlay;
        this.llShare = shareLayout;
        this.cvVideo = cvVideo;
        this.tvEarn = earnText;
        this.tvShareAnd = shareText;
        this.tvText = text;
        this.vBottomWhite = vBottomWhite;
    }

    @NonNull
    public static ItemWidgetHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWidgetHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWidgetHomeVideoBinding)inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.item_widget_home_video, root, attachToRoot, component);
    }
}
