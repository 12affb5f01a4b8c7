/*
 * Concrete binding for the product row of the shopping bag. It finds 24 id-carrying views plus the
 * root LinearLayout, passes them in order to the abstract parent, and tracks whether a rebind is
 * pending. The public constructor runs mapBindings once with a 25-slot array, and the private
 * constructor casts each slot to its declared type. mDirtyFlags is the only instance state.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, and each of
 * them does so under the instance lock. executeBindings writes nothing to the views.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemProductShoppingBagV2BindingImpl extends ItemProductShoppingBagV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 24, and slot 0 is kept for the root LinearLayout. This gives the
        // 25-entry array requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbFreeProduct, 1);
        sViewsWithIds.put(R.id.txtFreeProdErrorMsg, 2);
        sViewsWithIds.put(R.id.ivProduct, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.clFreeGift, 5);
        sViewsWithIds.put(R.id.tvSelectFreeGift, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
        sViewsWithIds.put(R.id.tvProductDescription, 8);
        sViewsWithIds.put(R.id.tvProductLabel, 9);
        sViewsWithIds.put(R.id.tvProductOfferedPrice, 10);
        sViewsWithIds.put(R.id.tvProductMRP, 11);
        sViewsWithIds.put(R.id.tvErrorMsg, 12);
        sViewsWithIds.put(R.id.llQuantityCheck, 13);
        sViewsWithIds.put(R.id.llCheckBox, 14);
        sViewsWithIds.put(R.id.cbProduct, 15);
        sViewsWithIds.put(R.id.llQuantity, 16);
        sViewsWithIds.put(R.id.ivDecrement, 17);
        sViewsWithIds.put(R.id.tvQuantity, 18);
        sViewsWithIds.put(R.id.ivIncrement, 19);
        sViewsWithIds.put(R.id.ivPreOrder, 20);
        sViewsWithIds.put(R.id.childProductLayout, 21);
        sViewsWithIds.put(R.id.childProductHeader, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.rvChildProduct, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemProductShoppingBagV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 mapped ids. There are no included layouts, so sIncludes
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemProductShoppingBagV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter list. Slot 15 (cbProduct) feeds
        // productSelectionCheckBox, slots 14 and 16 feed productSelectionNDescription and
        // quantityLayout, and slot 2 (txtFreeProdErrorMsg) goes last. Each cast must match the
        // view's real class or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[15]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[23]
            , (ImageView) bindings[17]
            , (ImageView) bindings[7]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapping, and setRootTag
        // records this binding on the root so it can be found from that view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 sets every bit, so a new instance reports pending bindings until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards every read and write of mDirtyFlags, so a flag changed on another
        // thread is seen here.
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
        // Sets the single dirty bit, then schedules the rebind outside the synchronized block.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding step, because no variables feed these views.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        // The local field count is 0, so no observed field can mark the binding dirty; this always
        // returns false.
        return false;
    }
}
