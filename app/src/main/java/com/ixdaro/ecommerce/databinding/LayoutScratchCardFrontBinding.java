/*
 * Declares the view fields and three bindable visibility flags for the front face of a scratch
 * card. The concrete subclass, LayoutScratchCardFrontBindingImpl, fills the fields from the
 * inflated view tree. It turns each flag into the visibility of one included child layout: a true
 * flag shows that child's root and a false one hides it on the next rebind.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutScratchCardFrontBinding extends ViewDataBinding {
    /**
     * Read by the subclass on every binding pass. True maps couponCodeBinding's root to VISIBLE
     * and false maps it to GONE.
     */
    @Bindable
    protected boolean couponCodeVisible;

    @Bindable
    protected boolean glammPointsVisible;

    @Bindable
    protected boolean refundVisible;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ItemScratchCardCouponCodeBinding couponCodeBinding;

    @NonNull
    public final ItemScratchCardGlammPointsBinding glammPointsBinding;

    @NonNull
    public final ItemScratchCardRefundBinding refundBinding;

    @NonNull
    public final ImageView youHaveWonImage;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView viewDetailsText;

    protected LayoutScratchCardFrontBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView backgroundImage, ImageView youHaveWonImage, ItemScratchCardCouponCodeBinding couponCodeBinding, ItemScratchCardGlammPointsBinding glammPointsBinding, ItemScratchCardRefundBinding refundBinding, TextView viewDetailsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.youHaveWonImage = youHaveWonImage;
        this.couponCodeBinding = couponCodeBinding;
        this.glammPointsBinding = glammPointsBinding;
        this.refundBinding = refundBinding;
        this.viewDetailsText = viewDetailsText;
    }

    public abstract void setCouponCodeVisible(boolean value);

    public abstract void setRefundVisible(boolean value);

    public abstract void setGlammPointsVisible(boolean value);
}
