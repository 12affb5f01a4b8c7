/*
 * Concrete binding for the free-product shopping bag row: it locates the layout's id-carrying
 * views once, hands them to the abstract parent and tracks whether a rebind is pending. The public
 * constructor calls mapBindings over the root with a 14-slot array and uses sViewsWithIds to
 * decide each view's slot; the private constructor then casts the slots into the parent's fields.
 * mDirtyFlags is the only instance state. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, and each of them does so under the instance lock. executeBindings
 * writes nothing to the views.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemProductShoppingBagFreeV2BindingImpl extends ItemProductShoppingBagFreeV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the ids take slots 1 through 13 and the array needs 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbFreeProduct, 1);
        sViewsWithIds.put(R.id.tvFreeProdErrorMsg, 2);
        sViewsWithIds.put(R.id.ivProduct, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
        sViewsWithIds.put(R.id.tvProductDescription, 6);
        sViewsWithIds.put(R.id.tvProductLabel, 7);
        sViewsWithIds.put(R.id.tvFree, 8);
        sViewsWithIds.put(R.id.tvProductMRP, 9);
        sViewsWithIds.put(R.id.llQty, 10);
        sViewsWithIds.put(R.id.tvQtyShopFree, 11);
        sViewsWithIds.put(R.id.qtySpinner, 12);
        sViewsWithIds.put(R.id.tvOutOfStock, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemProductShoppingBagFreeV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0 plus the 13 mapped ids. sIncludes is null because
        // this layout contributes no included-layout bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemProductShoppingBagFreeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order. For example, slot 5
        // (ivDelete) goes to deleteImage, slot 3 (ivProduct) goes to productImage, and slot 13
        // (tvOutOfStock) fills its own parameter position. Swapping two casts would put views in
        // the wrong fields or throw a ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (Spinner) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared after mapping, and setRootTag
        // then stores this binding on the root, so the binding can later be found from that view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding in the dirty state and schedules a rebind.
        invalidateAll();
    }

    /**
     * -1 sets every bit, so a fresh instance already counts as pending before invalidateAll
     * narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them. Any nonzero value, whether 1 or -1, counts as pending.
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
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit. requestRebind runs after the synchronized block, so the
            // rebind is scheduled without holding this binding's monitor.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because there is nothing to copy into the views. After this call
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        // No observable fields are registered (the local field count is 0), so this always returns
        // false and a change callback never marks the binding dirty.
        return false;
    }
}
