/*
 * Implements the makeup shade tile binding with the same dirty-bit scheme as the plain shade tile.
 * The bits are 0x1 selected, 0x2 highlighted, 0x4 imageLoader, 0x10 product and 0x20 for
 * everything. Setters write bits under the instance lock and request a rebind. executeBindings
 * takes and clears the mask, then updates the tick and badge visibility, loads the image through
 * FilterPageFragment.loadProductImage and sets the three texts. Unlike the plain tile, it applies
 * no extra visibility rule to the price text.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.v2.product.models.Product;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.SkuViewHolder;

public class LayoutShadeItemMakeupBindingImpl extends LayoutShadeItemMakeupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 7 is found by id; the other slots are taken from the binding tags of views
        // that carry expressions.
        sViewsWithIds.put(R.id.ivSelectedShadeTick, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutShadeItemMakeupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutShadeItemMakeupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // selectedTick is slot 5 and badgeImage is slot 6. Slot 7, the view with id
        // ivSelectedShadeTick, is stored as overlayImage and is the only child whose tag is left
        // in place.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (com.ixdaro.ecommerce.common.utility.SquircleImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
        this.badgeImage.setTag(null);
        this.selectedTick.setTag(null);
        this.shadeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        setRootTag(root);
        // Begins with the all bit so the first pass applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
    		    // 0x20 lies inside each mask tested later: 0x21, 0x22, 0x34 and 0x30.
    		    mDirtyFlags = 0x20L;
    	    }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isProductInStock is routed to setHighlighted, isWishlisted to setSelected and
        // productData to setProduct. A wrong type throws ClassCastException, null is accepted, and
        // unknown ids return false.
        if (com.ixdaro.ecommerce.BR.imageLoader == variableId) {
            setImageLoader((ImageLoaderGlide) variable);
        }
        else if (com.ixdaro.ecommerce.BR.isProductInStock == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (com.ixdaro.ecommerce.BR.isWishlisted == variableId) {
            setSelected((Boolean) variable);
        }
        else if (com.ixdaro.ecommerce.BR.productData == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always false because no local fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Bit 0x4 and property id 11. Only the image mask 0x34 contains this bit, so an image loader
     * change reloads the image without rebinding text.
     */
    @Override
    public void setImageLoader(@Nullable ImageLoaderGlide ImageLoader) {
        this.imageLoader = ImageLoader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Does nothing: no field is written and no bit is set.
     */
    @Override
    public void setViewHolder(@Nullable SkuViewHolder ViewHolder) {
    }
    /**
     * Bit 0x2 and id 13; affects badgeImage alone.
     */
    @Override
    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x1 and id 15; affects selectedTick alone.
     */
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x10 and id 28. It falls in both 0x34 and 0x30, so a product change reloads the image
     * and rewrites all three texts.
     */
    @Override
    public void setProduct(@Nullable Product Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean selected = this.selected;
        java.lang.String productBrandName = null;
        java.lang.String productName = null;
        java.lang.String productFinalPrice = null;
        java.lang.Boolean highlighted = this.highlighted;
        int highlightedViewGONEViewVISIBLE = 0;
        com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader = this.imageLoader;
        int selectedViewVISIBLEViewGONE = 0;
        com.ixdaro.ecommerce.v2.product.models.Product product = this.product;

        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHighlighted = false;

        if ((dirtyFlags & 0x21L) != 0) {

            // A null selected unboxes to false, giving GONE for the tick.
            androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x21L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                selectedViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxSelected ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // A null highlighted unboxes to false, giving VISIBLE for the badge.
                androidxDatabindingViewDataBindingSafeUnboxHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHighlighted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // the badge is hidden while highlighted
                highlightedViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxHighlighted ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // Example: after setProduct(p) the mask is 0x10. It passes both checks, so brand,
                // name and price text are read from p. With a null product, the three strings
                // remain null and are still written below.
                if ((dirtyFlags & 0x30L) != 0 && product != null) {
                    productBrandName = product.getBrandName();
                    productName = product.getName();
                    productFinalPrice = product.getPriceText();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.badgeImage.setVisibility(highlightedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.selectedTick.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives the current product and imageLoader, either of which may be null.
            com.ixdaro.ecommerce.virtualmakeup.renvivel.FilterPageFragment.loadProductImage(this.shadeImage, product, imageLoader);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productFinalPrice);
            // Texts are written only when product or the all bit is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, productBrandName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
