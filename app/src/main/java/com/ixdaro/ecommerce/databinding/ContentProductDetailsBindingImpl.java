/*
 * Connects the product details content, which has several root views, to data binding. Static
 * tables assign each included layout and each view with an id a slot in one 80-entry array, and
 * the constructors hand those slots to the superclass as typed views. The layout declares no
 * variables, so this class only tracks which of its six included bindings changed and passes
 * rebind work down to them and to two view stubs. Dirty state is one bit mask guarded by the
 * instance lock: invalidateAll, the onChange helpers and executeBindings write it, and
 * hasPendingBindings reads it before asking the children.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the product details content, spread over several root views; it owns six included
 * layout bindings and two view stubs and only relays rebinds to them, as it declares no variables
 * of its own.
 */
public class ContentProductDetailsBindingImpl extends com.ixdaro.ecommerce.databinding.ContentProductDetailsBinding  {

    /**
     * Shared by every instance and filled once in the static block below, then passed to
     * mapBindings by the public constructor so included layouts are inflated straight into their
     * slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;





    static {
        // The array size of 80 must match the count passed to mapBindings below, since indices 0
        // through 79 are used by the includes and the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(80);
        // Includes under the view at index 1 land at slots 4, 6, 7, 8 and 9; the name, slot and
        // layout arrays are matched by position, so all three must be reordered together.
        sIncludes.setIncludes(1,
            new String[] {"layout_product_details_pricing_color_selection", "layout_concern_ingredients", "layout_product_delivery_options", "layout_product_details_info", "layout_routine_pdp"},
            new int[] {4, 6, 7, 8, 9},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_product_details_pricing_color_selection,
                com.ixdaro.ecommerce.R.layout.layout_concern_ingredients,
                com.ixdaro.ecommerce.R.layout.layout_product_delivery_options,
                com.ixdaro.ecommerce.R.layout.layout_product_details_info,
                com.ixdaro.ecommerce.R.layout.layout_routine_pdp});
        // The single include under the view at index 2 fills slot 5 with the coupon code binding.
        sIncludes.setIncludes(2, new String[]{"view_apply_coupon_code"},
            new int[]{5},
            new int[]{com.ixdaro.ecommerce.R.layout.view_apply_coupon_code});
    }
    /**
     * The constructor reads slots 10 to 79 by the numbers given here, so a slot number changed in
     * this table must also be changed where the constructor casts that slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get slots 10 through 79; each slot must
        // be unique and below 80, or mapBindings will overwrite or overrun another view.
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor casts slot 10 to ConstraintLayout, so this id must belong to a
        // ConstraintLayout or construction fails with a ClassCastException.
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.lin_upper, 10);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvGoodPointsCommission, 11);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.flFlashSale, 12);
        // The constructor wraps slots 13 and 14 in ViewStubProxy objects after casting them to
        // ViewStub, so both ids must name ViewStub elements.
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.vs_normal_pdp, 13);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.vs_swipe_pdp, 14);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.barrier_more_offers, 15);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvMoreOffers, 16);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.flPersonalizationWidgets, 17);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.holderFreeGift, 18);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.ivFree, 19);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvFreeGiftTitle, 20);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvFreeGiftDescription, 21);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.offerSection, 22);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.flOfferWidget, 23);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.bundleProductSelectionLayout, 24);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.flSocialProofingWidget, 25);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvExpectedDeliveryDate, 26);
        // Slots 27 to 48 hold the views with an Inner suffix and slots 57 to 79 hold their outer
        // counterparts, for example btnInnerAddToBag at 45 and btnAddToBag at 76; the constructor
        // reads each by its own number, so the two groups can be renumbered independently.
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.llInner, 27);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.layout_cta_old_inner, 28);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvProductOfferedPriceOldInner, 29);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.offer_price_seperator_inner, 30);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvBestPriceOldInner, 31);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvGetThisBestPriceInner, 32);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.imageView2Inner, 33);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.bestPriceInnerGroupOld, 34);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvProductMRPOldInner, 35);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvInstantDiscountOffPercentageOldInner, 36);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvFreeShippingInner, 37);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnInnerAddToBagOld, 38);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnInnerNotifyMeOld, 39);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnInnerPreOrderOld, 40);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.layout_cta_new_inner, 41);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.imgWishlistInner, 42);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.lavWishlistInner, 43);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.llInnerAddToBag, 44);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnInnerAddToBag, 45);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnInnerNotifyMe, 46);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.llInnerPreOrder, 47);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnInnerPreOrder, 48);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.flLooks, 49);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.flFrequentlyBought, 50);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.flWidget, 51);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.ivTick, 52);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvCouponSuccessMessage, 53);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvPartnerShipCouponMessage, 54);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.partnerShipCouponGroup, 55);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.chbx_sticky_msg, 56);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.llOutter, 57);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.llOutterShadow, 58);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.layout_cta_old, 59);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvProductOfferedPriceOld, 60);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.offer_price_seperator, 61);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvBestPriceOld, 62);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvGetThisBestPrice, 63);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.imageView2, 64);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvProductMRPOld, 65);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvInstantDiscountOffPercentageOld, 66);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvFreeShipping, 67);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.bestPriceOuterGroupOld, 68);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnAddToBagOld, 69);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnNotifyOld, 70);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnPreOrderOld, 71);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.layout_cta_new, 72);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.imgWishlist, 73);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.lavWishlist, 74);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.llAddToBag, 75);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnAddToBag, 76);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnNotify, 77);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.llPreOrder, 78);
        // Slot 79 is the highest in use. A new view needs slot 80, which also means raising the 80
        // used for sIncludes and in the public constructor together.
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnPreOrder, 79);
    }
    /**
     * Bound layouts with no id, kept only so their tags can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Like slots 0 to 2, slot 3 is absent from both the id table and the include lists, so it is
     * located through its view tag rather than its id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // Bits 0x1..0x20 mark changed included bindings, 0x40 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * The view array comes in because this layout has more than one root; the constructor tags all
     * of them and treats roots[0] as the main root.
     */
    public ContentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root and returns the filled slot array that the private
        // constructor casts. The roots are passed through as well so the private constructor can
        // tag each one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 80, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of local fields, one per included binding, and it must
     * match the cases 0 to 5 in onFieldChange.
     */
    private ContentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root, while slot 0 is cast to NestedScrollView and slot 2
        // to ConstraintLayout. The arguments must follow the superclass parameter order exactly,
        // because swapping two views of the same type still compiles but binds the wrong view.
        super(bindingComponent, roots[0], 6
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[68]
            , (android.widget.Button) bindings[76]
            , (android.widget.Button) bindings[69]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[77]
            , (android.widget.Button) bindings[70]
            , (android.widget.Button) bindings[79]
            , (android.widget.Button) bindings[71]
            , (androidx.fragment.app.FragmentContainerView) bindings[24]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[56]
            , (com.ixdaro.ecommerce.databinding.LayoutConcernIngredientsBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixdaro.ecommerce.databinding.LayoutProductDeliveryOptionsBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[52]
            , (com.airbnb.lottie.LottieAnimationView) bindings[74]
            , (com.airbnb.lottie.LottieAnimationView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[28]
            , (com.ixdaro.ecommerce.databinding.LayoutProductDetailsInfoBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[57]
            , (android.view.View) bindings[58]
            , (android.widget.LinearLayout) bindings[78]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[55]
            , (com.ixdaro.ecommerce.databinding.LayoutProductDetailsPricingColorSelectionBinding) bindings[4]
            , (com.ixdaro.ecommerce.databinding.LayoutRoutinePdpBinding) bindings[9]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[29]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , (com.ixdaro.ecommerce.databinding.ViewApplyCouponCodeBinding) bindings[5]
            );
        // Registering each included binding as contained lets its changes reach onFieldChange with
        // its own local field id.
        setContainedBinding(this.concernIngredientsLayout);
        // Slots 0 to 3 were found through their binding tags, and clearing those tags here removes
        // the markers once each view has been captured.
        this.mainContainer.setTag(null);
        setContainedBinding(this.deliveryOptionsLayout);
        setContainedBinding(this.pricingColorSelectionLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.productDetailsInfoLayout);
        setContainedBinding(this.routinePdpLayout);
        // The stubs learn their parent binding so that the binding they produce on inflation is
        // tied to this one.
        this.viewStubOne.setContainingBinding(this);
        this.viewStubTwo.setContainingBinding(this);
        setContainedBinding(this.applyCouponCodeLayout);
        // Tags every root in the array with this binding, not only roots[0], so a lookup from any
        // of the separate root views resolves to this instance.
        setRootTag(roots);
        // Marks everything dirty so the first frame runs executeBindings before being drawn.
        invalidateAll();
    }

    /**
     * Resets the flags to the full-rebind bit only, then invalidates every included binding too,
     * since they keep their own dirty state.
     */
    @Override
    public void invalidateAll() {
        // The lock covers only the mask. The children are invalidated after it is released, so
        // this binding never holds its own lock while a child takes its lock.
        synchronized(this) {
                // Plain assignment, not OR, so any per-child bits from 0x1 to 0x20 are dropped,
                // because the full-rebind bit already covers every child.
                mDirtyFlags = 0x40L;
        }
        productDetailsInfoLayout.invalidateAll();
        applyCouponCodeLayout.invalidateAll();
        concernIngredientsLayout.invalidateAll();
        deliveryOptionsLayout.invalidateAll();
        pricingColorSelectionLayout.invalidateAll();
        routinePdpLayout.invalidateAll();
        // Schedules a rebind pass instead of binding at once, so several invalidations before that
        // pass cost one call to executeBindings.
        requestRebind();
    }

    /**
     * Pending work here also counts any pending work in an included binding, so a parent with
     * clear flags can still return true.
     */
    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the lock, but the child checks below run after the lock is
        // released, the same pattern as invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in a fixed order and the first true ends the search. The result does
        // not depend on that order, only the number of calls made.
        if (productDetailsInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (applyCouponCodeLayout.hasPendingBindings()) {
            return true;
        }
        if (concernIngredientsLayout.hasPendingBindings()) {
            return true;
        }
        if (deliveryOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (pricingColorSelectionLayout.hasPendingBindings()) {
            return true;
        }
        if (routinePdpLayout.hasPendingBindings()) {
            return true;
        }
        // Reached only when the mask is 0 and all six children report nothing pending.
        return false;
    }

    /**
     * No variables are declared in this layout, yet true is always returned, so any id passed in
     * is accepted and ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A caller that checks this result cannot tell a stored variable from an ignored one.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only a change to the whole included binding (BR._all) sets a dirty bit; every other field id
     * returns false and does not trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to the helpers below as 0 details info, 1 coupon code, 2 concern
        // ingredients, 3 delivery options, 4 pricing and color selection, and 5 routine. Id n sets
        // bit 1 << n, so 3 sets 0x8. Each case casts the object to one binding type, so an id and
        // its type must stay paired.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProductDetailsInfo((com.ixdaro.ecommerce.databinding.LayoutProductDetailsInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewApplyCouponCode((com.ixdaro.ecommerce.databinding.ViewApplyCouponCodeBinding) object, fieldId);
            case 2 :
                return onChangeLayoutConcernIngredients((com.ixdaro.ecommerce.databinding.LayoutConcernIngredientsBinding) object, fieldId);
            case 3 :
                return onChangeLayoutProductDeliveryOptions((com.ixdaro.ecommerce.databinding.LayoutProductDeliveryOptionsBinding) object, fieldId);
            case 4 :
                return onChangeLayoutProductDetailsPricingColorSelection((com.ixdaro.ecommerce.databinding.LayoutProductDetailsPricingColorSelectionBinding) object, fieldId);
            case 5 :
                return onChangeLayoutRoutinePdp((com.ixdaro.ecommerce.databinding.LayoutRoutinePdpBinding) object, fieldId);
        }
        // Ids outside 0 to 5 fall through to here and leave the mask unchanged.
        return false;
    }
    /**
     * Example: a details-info change with BR._all turns a mask of 0 into 0x1 and returns true, and
     * that true tells the caller a rebind is needed.
     */
    private boolean onChangeLayoutProductDetailsInfo(com.ixdaro.ecommerce.databinding.LayoutProductDetailsInfoBinding LayoutProductDetailsInfo, int fieldId) {
        if (fieldId == com.ixdaro.ecommerce.BR._all) {
            synchronized(this) {
                    // OR keeps bits already set by other children: a mask of 0x2 from the coupon
                    // code becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2. The bit is only recorded, since executeBindings runs every child whatever bits are
     * set.
     */
    private boolean onChangeViewApplyCouponCode(com.ixdaro.ecommerce.databinding.ViewApplyCouponCodeBinding ViewApplyCouponCode, int fieldId) {
        if (fieldId == com.ixdaro.ecommerce.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4. A change to any single field of the ingredients binding, as opposed to BR._all,
     * returns false and leaves the mask alone.
     */
    private boolean onChangeLayoutConcernIngredients(com.ixdaro.ecommerce.databinding.LayoutConcernIngredientsBinding LayoutConcernIngredients, int fieldId) {
        if (fieldId == com.ixdaro.ecommerce.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for delivery options. Repeated BR._all changes before a pass set the same bit again
     * and cause no extra work in the mask.
     */
    private boolean onChangeLayoutProductDeliveryOptions(com.ixdaro.ecommerce.databinding.LayoutProductDeliveryOptionsBinding LayoutProductDeliveryOptions, int fieldId) {
        if (fieldId == com.ixdaro.ecommerce.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10. With all six per-child bits set the mask is 0x3F, still below the full-rebind bit
     * 0x40, so the two kinds of bits never overlap.
     */
    private boolean onChangeLayoutProductDetailsPricingColorSelection(com.ixdaro.ecommerce.databinding.LayoutProductDetailsPricingColorSelectionBinding LayoutProductDetailsPricingColorSelection, int fieldId) {
        if (fieldId == com.ixdaro.ecommerce.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the last per-child bit. A seventh included binding would need 0x40, which
     * invalidateAll already uses for the full rebind.
     */
    private boolean onChangeLayoutRoutinePdp(com.ixdaro.ecommerce.databinding.LayoutRoutinePdpBinding LayoutRoutinePdp, int fieldId) {
        if (fieldId == com.ixdaro.ecommerce.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the children run, so a change raised during the pass sets new bits
     * and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        // The lock is held only while clearing. The children run unlocked, so a helper called from
        // another thread during the pass waits only for this short block.
        synchronized(this) {
            // The whole mask is dropped, not bit by bit, because each child below is executed
            // regardless of which bits were set.
            mDirtyFlags = 0;
        }
        // Children run in the same order used by invalidateAll and hasPendingBindings: details,
        // coupon, ingredients, delivery, pricing, then routine.
        androidx.databinding.ViewDataBinding.executeBindingsOn(productDetailsInfoLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(applyCouponCodeLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(concernIngredientsLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(deliveryOptionsLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(pricingColorSelectionLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(routinePdpLayout);
        // A stub yields no binding until it has been inflated, so an uninflated stub is skipped.
        if(viewStubOne.getBinding() != null) {
            // Once a stub has inflated, the binding it produced is run in this pass as well, so it
            // rebinds whenever this parent does.
            androidx.databinding.ViewDataBinding.executeBindingsOn(viewStubOne.getBinding());
        }
        // The second stub follows the same rule, and either stub may be inflated while the other
        // is not.
        if(viewStubTwo.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(viewStubTwo.getBinding());
        }
    }
}
