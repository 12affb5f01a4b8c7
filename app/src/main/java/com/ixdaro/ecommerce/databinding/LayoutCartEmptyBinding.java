/*
 * Exposes the empty cart layout's image and three text views, and offers static inflate methods
 * that build the layout and return it as this type. The shorter inflate passes the library's
 * default binding component on to the longer one, which inflates the layout resource through the
 * base class.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCartEmptyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bagImage;
    @NonNull
    public final TextView emptyCartMessage;
    @NonNull
    public final TextView shopNowText;
    @NonNull
    public final TextView bagEmptyText;

    protected LayoutCartEmptyBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline cartEmptyVerticalGuideline1
            , Guideline cartEmptyVerticalGuideline2
            , Guideline cartEmptyVerticalGuideline3
            , Guideline cartEmptyVerticalGuideline4
            , ImageView bagImage
            , TextView emptyCartMessage
            , TextView shopNowText
            , TextView bagEmptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bagImage = bagImage;
        this.emptyCartMessage = emptyCartMessage;
        this.shopNowText = shopNowText;
        this.bagEmptyText = bagEmptyText;
    }

    /**
     * A null root is allowed, in which case there is no parent to attach the new view to.
     */
    @NonNull
    public static LayoutCartEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCartEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is needed because the base inflater returns a general binding; attachToRoot
        // decides whether the new view is added to root.
        return (LayoutCartEmptyBinding)inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.layout_cart_empty, root, attachToRoot, bindingComponent);
    }

}
