/*
 * Holds typed handles to the views of a share dialog layout built on ConstraintLayout: the root
 * and background layouts, a group of share views, three images, the app RecyclerView and three
 * text views. The protected constructor receives every view slot of the layout, including two
 * guidelines and a barrier, and keeps as public fields only the members declared here. A concrete
 * subclass supplies all slots in parameter order.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentShareableappListDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references at
     * once.
     */
    @NonNull
    public final Group normalShareGroup;
    @NonNull
    public final ImageView communityPostImage;
    @NonNull
    public final ImageView giftBoxImage;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final RecyclerView appsRecyclerView;
    @NonNull
    public final TextView moreOptionsText;
    @NonNull
    public final TextView shareDescriptionText;
    @NonNull
    public final TextView sharePostMsgText;

    /**
     * Parameters are positional, so adding or removing a view means changing this signature and
     * the subclass call together.
     */
    protected FragmentShareableappListDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, Guideline gImageHorizontal,
            Guideline gImageVertical, Group normalShareGroup, ImageView communityPostImage,
            ImageView giftBoxImage, ImageView productImage, ConstraintLayout backgroundLayout,
            RecyclerView appsRecyclerView, Barrier shareBarrier, TextView moreOptionsText,
            TextView shareDescriptionText, TextView sharePostMsgText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.normalShareGroup = normalShareGroup;
        this.communityPostImage = communityPostImage;
        this.giftBoxImage = giftBoxImage;
        this.productImage = productImage;
        this.backgroundLayout = backgroundLayout;
        this.appsRecyclerView = appsRecyclerView;
        this.moreOptionsText = moreOptionsText;
        this.shareDescriptionText = shareDescriptionText;
        this.sharePostMsgText = sharePostMsgText;
    }
}
