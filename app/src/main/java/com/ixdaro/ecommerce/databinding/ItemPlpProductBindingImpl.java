/*
 * Wires a product-list item layout: a root LinearLayout holding eight included sub-layouts and
 * twenty-six plain views, and drives the binding passes of the included layouts. The public
 * constructor hands the inflated tree and the two static tables to mapBindings, which returns a
 * 35-slot array; the private constructor casts those slots into the superclass fields. The class
 * holds no variables of its own, so invalidation, pending checks, lifecycle owner and binding
 * execution are all forwarded to the eight included bindings. A single mDirtyFlags word, guarded
 * by synchronized(this), records which included binding changed (bits 0 to 7) or that everything
 * must rebind (bit 8).
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class ItemPlpProductBindingImpl extends ItemPlpProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 35, the same slot count passed to mapBindings, so every slot index used in
        // these tables fits.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Index 0 means these includes sit directly under the root view in slot 0. The three
        // arrays are parallel and must keep the same length and order: entry k pairs an include
        // tag with its slot and its layout, e.g. view_average_rating goes to slot 1, which the
        // private constructor casts to ViewAverageRatingBinding. view_plp_item_buttons appears
        // twice (slots 6 and 7) and view_dynamic_offers twice (slots 18 and 21), so each include
        // gets its own binding instance.
        sIncludes.setIncludes(0, 
            new String[] {"view_average_rating", "view_plp_item_offers", "view_dynamic_offers", "layout_pdp_rating", "view_dynamic_offers", "view_plp_item_concern_ingredients", "view_plp_item_buttons", "view_plp_item_buttons"},
            new int[] {1, 9, 18, 19, 21, 17, 6, 7},
            new int[] {com.ixdaro.ecommerce.R.layout.view_average_rating,
                com.ixdaro.ecommerce.R.layout.view_plp_item_offers,
                com.ixdaro.ecommerce.R.layout.view_dynamic_offers,
                com.ixdaro.ecommerce.R.layout.layout_pdp_rating,
                com.ixdaro.ecommerce.R.layout.view_dynamic_offers,
                com.ixdaro.ecommerce.R.layout.view_plp_item_concern_ingredients,
                com.ixdaro.ecommerce.R.layout.view_plp_item_buttons,
                com.ixdaro.ecommerce.R.layout.view_plp_item_buttons});
        // Maps each plain view's resource id to its slot. These slots, the eight include slots and
        // the root at 0 together cover every index from 0 to 34 exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddToBag, 2);
        sViewsWithIds.put(R.id.btnNotify, 3);
        sViewsWithIds.put(R.id.btnPreOrder, 4);
        sViewsWithIds.put(R.id.btnSelectShade, 5);
        sViewsWithIds.put(R.id.cvProduct, 8);
        sViewsWithIds.put(R.id.fifthText, 10);
        sViewsWithIds.put(R.id.firstImage, 11);
        sViewsWithIds.put(R.id.group, 12);
        sViewsWithIds.put(R.id.ivProductImage, 13);
        sViewsWithIds.put(R.id.ivProductTag, 14);
        sViewsWithIds.put(R.id.ivShadeImage, 15);
        sViewsWithIds.put(R.id.ivTryOnImage, 16);
        sViewsWithIds.put(R.id.layoutShade, 20);
        sViewsWithIds.put(R.id.productImage, 22);
        sViewsWithIds.put(R.id.secondImage, 23);
        sViewsWithIds.put(R.id.secondText, 24);
        sViewsWithIds.put(R.id.sixthText, 25);
        sViewsWithIds.put(R.id.tvFreeGiftLabel, 26);
        sViewsWithIds.put(R.id.tvOfferLabel, 27);
        sViewsWithIds.put(R.id.tvProductDescription, 28);
        sViewsWithIds.put(R.id.tvProductMRP, 29);
        sViewsWithIds.put(R.id.tvProductName, 30);
        sViewsWithIds.put(R.id.tvProductOfferedPrice, 31);
        sViewsWithIds.put(R.id.tvShadeCount, 32);
        sViewsWithIds.put(R.id.txtDiscountPercent, 33);
        sViewsWithIds.put(R.id.viewSeparator, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPlpProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once, using both tables to fill a 35-element
        // Object[] that the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemPlpProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one per included binding, matching cases 0 to 7 in
        // onFieldChange. Each cast must agree with what mapBindings stored in that slot, otherwise
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 8
            , (com.ixdaro.ecommerce.databinding.ViewAverageRatingBinding) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding) bindings[6]
            , (com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.ixdaro.ecommerce.databinding.ViewPlpItemOffersBinding) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.ixdaro.ecommerce.databinding.ViewPlpItemConcernIngredientsBinding) bindings[17]
            , (com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding) bindings[18]
            , (com.ixdaro.ecommerce.databinding.LayoutPdpRatingBinding) bindings[19]
            , (android.view.View) bindings[20]
            , (com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
            );
        // Makes this binding the container of each included binding, so their rebind requests are
        // routed through this parent.
        setContainedBinding(this.layoutConcernIngredients);
        setContainedBinding(this.averageRatingBinding);
        setContainedBinding(this.buttonsBinding);
        setContainedBinding(this.cvPLPButtons);
        setContainedBinding(this.cvProductOffers);
        setContainedBinding(this.layoutOffers);
        setContainedBinding(this.layoutRating);
        setContainedBinding(this.offersBinding);
        // Slot 0 is the root LinearLayout itself; it has no id entry and is not one of the
        // superclass fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: bit 8 (0x100) sits above the eight per-include bits and
        // stands for a full rebind, so earlier partial flags are dropped. Because the constructor
        // calls this after field initialisers have run, it also replaces the all-ones start value
        // of mDirtyFlags with 0x100.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Each included binding is invalidated too, since executeBindings only drives them and
        // binds nothing itself.
        averageRatingBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        cvPLPButtons.invalidateAll();
        cvProductOffers.invalidateAll();
        layoutOffers.invalidateAll();
        layoutRating.invalidateAll();
        offersBinding.invalidateAll();
        layoutConcernIngredients.invalidateAll();
        // Schedules the pass that ends in executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; then the included bindings are asked in turn
        // and the first true ends the scan, so the answer is false only when none of the nine has
        // work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (averageRatingBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        if (cvPLPButtons.hasPendingBindings()) {
            return true;
        }
        if (cvProductOffers.hasPendingBindings()) {
            return true;
        }
        if (layoutOffers.hasPendingBindings()) {
            return true;
        }
        if (layoutRating.hasPendingBindings()) {
            return true;
        }
        if (offersBinding.hasPendingBindings()) {
            return true;
        }
        if (layoutConcernIngredients.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared on this layout, so every variableId falls through and false is
        // returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all eight included bindings as well, so observers inside them
        // follow the same lifecycle as this item.
        super.setLifecycleOwner(lifecycleOwner);
        layoutConcernIngredients.setLifecycleOwner(lifecycleOwner);
        averageRatingBinding.setLifecycleOwner(lifecycleOwner);
        buttonsBinding.setLifecycleOwner(lifecycleOwner);
        cvPLPButtons.setLifecycleOwner(lifecycleOwner);
        cvProductOffers.setLifecycleOwner(lifecycleOwner);
        layoutOffers.setLifecycleOwner(lifecycleOwner);
        layoutRating.setLifecycleOwner(lifecycleOwner);
        offersBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the included binding by its bit: 0 averageRatingBinding, 1
        // buttonsBinding, 2 cvPLPButtons, 3 cvProductOffers, 4 layoutOffers, 5 layoutRating, 6
        // offersBinding, 7 layoutConcernIngredients; any other id returns false.
        switch (localFieldId) {
            case 7 :
                return onChangeLayoutConcernIngredients((com.ixdaro.ecommerce.databinding.ViewPlpItemConcernIngredientsBinding) object, fieldId);
            case 0 :
                return onChangeAverageRatingBinding((com.ixdaro.ecommerce.databinding.ViewAverageRatingBinding) object, fieldId);
            case 1 :
                return onChangeButtonsBinding((com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding) object, fieldId);
            case 2 :
                return onChangeCvPLPButtons((com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding) object, fieldId);
            case 3 :
                return onChangeCvProductOffers((com.ixdaro.ecommerce.databinding.ViewPlpItemOffersBinding) object, fieldId);
            case 4 :
                return onChangeLayoutOffers((com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding) object, fieldId);
            case 5 :
                return onChangeLayoutRating((com.ixdaro.ecommerce.databinding.LayoutPdpRatingBinding) object, fieldId);
            case 6 :
                return onChangeOffersBinding((com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts: it ORs in bit 0 and returns true to report that
     * a rebind is needed; any narrower fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeAverageRatingBinding(com.ixdaro.ecommerce.databinding.ViewAverageRatingBinding AverageRatingBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 1 (0x2); the handlers that follow use bits 2 to 6 in the order of the
     * onFieldChange cases.
     */
    private boolean onChangeButtonsBinding(com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding ButtonsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvPLPButtons(com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding CvPLPButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvProductOffers(com.ixdaro.ecommerce.databinding.ViewPlpItemOffersBinding CvProductOffers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOffers(com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding LayoutOffers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRating(com.ixdaro.ecommerce.databinding.LayoutPdpRatingBinding LayoutRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffersBinding(com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding OffersBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (0x80) is the last per-include bit, so all eight stay below the full-rebind bit 0x100.
     * Example: after invalidateAll the flags are 0x100, and a BR._all change here makes them
     * 0x180.
     */
    private boolean onChangeLayoutConcernIngredients(com.ixdaro.ecommerce.databinding.ViewPlpItemConcernIngredientsBinding LayoutConcernIngredients, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step, so a change flagged while the included
        // bindings run sets a fresh bit that stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings; this layout has no expressions of
        // its own, so the work is only these eight calls.
        executeBindingsOn(layoutConcernIngredients);
        executeBindingsOn(averageRatingBinding);
        executeBindingsOn(buttonsBinding);
        executeBindingsOn(cvPLPButtons);
        executeBindingsOn(cvProductOffers);
        executeBindingsOn(layoutOffers);
        executeBindingsOn(layoutRating);
        executeBindingsOn(offersBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: averageRatingBinding
        flag 1: buttonsBinding
        flag 2: cvPLPButtons
        flag 3: cvProductOffers
        flag 4: layoutOffers
        flag 5: layoutRating
        flag 6: offersBinding
        flag 7: null
    flag mapping end*/
    //end
}
