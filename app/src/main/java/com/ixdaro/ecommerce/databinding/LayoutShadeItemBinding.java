/*
 * Abstract binding for one shade tile. It exposes the shade image, tick, badge, overlay and three
 * text views, plus four bindable inputs that drive them. LayoutShadeItemBindingImpl implements the
 * setters: each stores its value, marks a dirty bit and requests a rebind. Its executeBindings
 * turns selected and highlighted into tick and badge visibility, and product plus imageLoader into
 * the image and texts.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeItemViewHolder;
import com.ixdaro.ecommerce.v2.product.models.Product;

public abstract class LayoutShadeItemBinding extends ViewDataBinding {
    @Bindable
    protected ImageLoaderGlide imageLoader;

    /**
     * Nullable. The subclass unboxes null as false, so a null value hides the tick.
     */
    @Bindable
    protected Boolean selected;

    /**
     * Also nullable. Null unboxes to false, which leaves the badge visible.
     */
    @Bindable
    protected Boolean highlighted;

    @Bindable
    protected Product product;

    @NonNull
    public final ImageView selectedTick;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final ShapeableImageView shadeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView brandText;

    protected LayoutShadeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectedTick, ImageView badgeImage, ImageView overlayImage, ShapeableImageView shadeImage, TextView nameText, TextView priceText, TextView brandText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedTick = selectedTick;
        this.badgeImage = badgeImage;
        this.overlayImage = overlayImage;
        this.shadeImage = shadeImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.brandText = brandText;
    }

    public abstract void setImageLoader(@Nullable ImageLoaderGlide value);

    public abstract void setHighlighted(@Nullable Boolean value);

    public abstract void setSelected(@Nullable Boolean value);

    public abstract void setProduct(@Nullable Product value);

    /**
     * No field backs this setter, and the subclass implements it with an empty body.
     */
    public abstract void setViewHolder(@Nullable ShadeItemViewHolder value);
}
