/*
 * Holds the title text view, the validity text view and the PromoCodeView of the scratch-card
 * refund item, each set once by a subclass's constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.scratchcard.PromoCodeView;

public abstract class ItemScratchCardRefundBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView validity;
    @NonNull
    public final PromoCodeView copyCodeView;
    /**
     * Each view is stored in a final field after the parent constructor returns.
     */
    protected ItemScratchCardRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , TextView validity
        , PromoCodeView copyCodeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.validity = validity;
        this.copyCodeView = copyCodeView;
    }
}
