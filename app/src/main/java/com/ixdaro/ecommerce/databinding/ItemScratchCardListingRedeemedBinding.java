/*
 * Declares the view references for the redeemed scratch-card list item and the static inflaters
 * that build it from R.layout.item_scratch_card_listing_redeemed. Callers inflate through here and
 * get back a concrete subclass whose constructor supplies the image and the root layout.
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

public abstract class ItemScratchCardListingRedeemedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView scratchImage;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Stores the image and root views that a subclass has already located. _localFieldCount is
     * passed straight to the parent.
     */
    protected ItemScratchCardListingRedeemedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView scratchImage
        , ConstraintLayout root
        , TextView tvRedeemedDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scratchImage = scratchImage;
        this.root = root;
    }
    @NonNull
    public static ItemScratchCardListingRedeemedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemScratchCardListingRedeemedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to the library, which inflates the layout, attaches it to root only when
        // attachToRoot is true, and returns the matching binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_scratch_card_listing_redeemed, root, attachToRoot, component);
    }
}
