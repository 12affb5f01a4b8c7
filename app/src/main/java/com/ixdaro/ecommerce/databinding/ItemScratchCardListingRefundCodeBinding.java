/*
 * Holds the view references for the refund-code scratch-card list item: the root layout, the
 * refund image, the description and validity texts, and a PromoCodeView. The two static inflate
 * methods build R.layout.item_scratch_card_listing_refund_code and return the concrete binding,
 * whose constructor fills these final fields once.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.scratchcard.PromoCodeView;

public abstract class ItemScratchCardListingRefundCodeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView refundImage;
    @NonNull
    public final TextView refundDesc;
    @NonNull
    public final TextView refundValidity;
    /**
     * Typed as PromoCodeView so callers can use that view's own methods without a cast.
     */
    @NonNull
    public final PromoCodeView copyCodeView;
    /**
     * All five views arrive already located. Each is stored once in a final field, so it stays
     * fixed for the life of the binding.
     */
    protected ItemScratchCardListingRefundCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , ImageView refundImage
        , TextView refundDesc
        , TextView refundValidity
        , PromoCodeView copyCodeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.refundImage = refundImage;
        this.refundDesc = refundDesc;
        this.refundValidity = refundValidity;
        this.copyCodeView = copyCodeView;
    }
    @NonNull
    public static ItemScratchCardListingRefundCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemScratchCardListingRefundCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout and returns the binding for it. When attachToRoot is
        // false, the view is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_scratch_card_listing_refund_code, root, attachToRoot, component);
    }
}
