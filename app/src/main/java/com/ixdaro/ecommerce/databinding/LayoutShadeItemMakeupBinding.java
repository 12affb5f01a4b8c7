/*
 * Abstract binding for a shade tile whose shade image is a SquircleImageView, holding seven views
 * and four bindable inputs. LayoutShadeItemMakeupBindingImpl implements the setters: each stores
 * its value, marks a dirty bit and requests a rebind. Its executeBindings maps selected and
 * highlighted to tick and badge visibility, and product plus imageLoader to the image and the
 * three texts.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.SquircleImageView;
import com.ixdaro.ecommerce.v2.product.models.Product;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.SkuViewHolder;

public abstract class LayoutShadeItemMakeupBinding extends ViewDataBinding {
    @Bindable
    protected ImageLoaderGlide imageLoader;

    /**
     * Nullable. The subclass unboxes null as false, which hides the tick.
     */
    @Bindable
    protected Boolean selected;

    @Bindable
    protected Boolean highlighted;

    /**
     * May be null. The subclass then sets null texts and still passes the null product to the
     * image loader call.
     */
    @Bindable
    protected Product product;

    @NonNull
    public final ImageView selectedTick;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final SquircleImageView shadeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView brandText;

    protected LayoutShadeItemMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectedTick, ImageView badgeImage, ImageView overlayImage, SquircleImageView shadeImage, TextView nameText, TextView priceText, TextView brandText) {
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
     * Implemented with an empty body; no field stores the holder.
     */
    public abstract void setViewHolder(@Nullable SkuViewHolder value);
}
