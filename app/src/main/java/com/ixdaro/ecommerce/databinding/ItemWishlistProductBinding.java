/*
 * Holds typed references to the views of the item_wishlist_product layout: product image, name,
 * description, label, MRP and offered-price texts, a delete icon and an add-to-bag TextView. The
 * static inflate methods pass the layout resource to ViewDataBinding.inflateInternal and cast the
 * result to this type. A concrete subclass supplies the views through the protected constructor,
 * in its fixed parameter order.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemWishlistProductBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAddToBag;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView tvProductDescription;
    @NonNull
    public final TextView tvProductLabel;
    @NonNull
    public final TextView tvProductMRP;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvProductOfferedPrice;

    /**
     * Parameter order is add-to-bag, delete icon, product image, then description, label, MRP,
     * name and offered price. Most of these are TextViews, so any reordering in the subclass would
     * compile but put the wrong text views in these fields.
     */
    protected ItemWishlistProductBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.btnAddToBag = textView;
        this.ivDelete = imageView;
        this.ivProduct = imageView2;
        this.tvProductDescription = textView2;
        this.tvProductLabel = textView3;
        this.tvProductMRP = textView4;
        this.tvProductName = textView5;
        this.tvProductOfferedPrice = textView6;
    }

    @NonNull
    public static ItemWishlistProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent. When z is true the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWishlistProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemWishlistProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_wishlist_product, viewGroup, z, obj);
    }
}
