/*
 * Holds the view references for the item_bundle_product_child layout and provides the static
 * inflate calls that build it through ViewDataBinding.inflateInternal. A subclass passes the views
 * found in the inflated layout to the protected constructor. The constructor keeps the image, the
 * spacer view and the buy-routine text as public final fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemBundleProductChildBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final View spaceBelowImage;
    @NonNull
    public final TextView buyRoutineText;

    /**
     * localFieldCount goes straight to ViewDataBinding, and txtBuyRoutine is exposed under the
     * name buyRoutineText.
     */
    protected ItemBundleProductChildBinding(Object bindingComponent, View root, int localFieldCount,
                                            androidx.constraintlayout.widget.Guideline guidelineForBuyRoutineBtn,
                                            android.widget.TextView productActualPrice,
                                            android.widget.ImageView productImage,
                                            android.widget.TextView productOfferPrice,
                                            View spaceBelowImage,
                                            android.widget.TextView txtBuyRoutine) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.spaceBelowImage = spaceBelowImage;
        this.buyRoutineText = txtBuyRoutine;
    }

    @NonNull
    public static ItemBundleProductChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent, which is null
        // when the app has set none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBundleProductChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and attaches it only if attachToRoot is
        // true. The cast fails if that layout resolves to a different binding type.
        return (ItemBundleProductChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bundle_product_child, root, attachToRoot, component);
    }
}
