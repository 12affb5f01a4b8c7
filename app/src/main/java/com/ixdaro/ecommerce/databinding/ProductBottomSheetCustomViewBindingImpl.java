/*
 * Supplies the concrete binding for the product bottom sheet. The public constructor has
 * mapBindings fill an array from the view tree, and the private constructor casts 17 of its slots
 * into the base constructor and keeps slot 0 as the root. Nothing in the layout is bound to data,
 * so the flag field only records whether a pass is owed. invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings just clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.IndicatorProduct;

/**
 * A static layout with no variables; all 17 views are found by id, plus the root in slot 0.
 */
public class ProductBottomSheetCustomViewBindingImpl extends ProductBottomSheetCustomViewBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot numbers 1 to 17 fix the array length of 18 passed to mapBindings, so any new id
        // needs that count raised.
        VIEW_IDS = new SparseIntArray();
        // Slot order here need not match constructor argument order; the constructor picks slots
        // by number, for example clShadeLayout is slot 13 but the second view argument.
        VIEW_IDS.put(R.id.clProductDetail, 1);
        VIEW_IDS.put(R.id.rvProductBanner, 2);
        VIEW_IDS.put(R.id.productIndicator, 3);
        VIEW_IDS.put(R.id.tvProductTitle, 4);
        VIEW_IDS.put(R.id.tvProductDescription, 5);
        VIEW_IDS.put(R.id.llPriceLayout, 6);
        VIEW_IDS.put(R.id.tvOfferPrice, 7);
        VIEW_IDS.put(R.id.tvMrpPrice, 8);
        VIEW_IDS.put(R.id.tvFreePrice, 9);
        VIEW_IDS.put(R.id.txtDiscountPercent, 10);
        VIEW_IDS.put(R.id.txtInstantDiscountOffPercentage, 11);
        VIEW_IDS.put(R.id.rvSearchTags, 12);
        VIEW_IDS.put(R.id.clShadeLayout, 13);
        VIEW_IDS.put(R.id.tvShadeLabel, 14);
        VIEW_IDS.put(R.id.tvShadeName, 15);
        VIEW_IDS.put(R.id.rvShadePicker, 16);
        VIEW_IDS.put(R.id.shadeDetailBarrier, 17);
    }

    /**
     * The constructor's -1 is replaced by 0x1 when invalidateAll runs at its end, and becomes 0
     * after the first pass.
     */
    private long pendingFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ProductBottomSheetCustomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ProductBottomSheetCustomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[13]
                , (LinearLayout) bindings[6]
                , (IndicatorProduct) bindings[3]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[16]
                , (Barrier) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );
        // All bits set until the first pass, so the binding reports itself pending.
        this.pendingFlags = -1L;
        // Slot 0 holds the root, so the layout's root must stay a LinearLayout for this cast to
        // succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag drops the marker used while mapping; setRootTag then attaches
        // this binding to the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings returns true until it runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that the writers use.
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so neither argument is stored, and any id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, standing for a full rebind.
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has no views to update, so it only zeroes the flags.
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
