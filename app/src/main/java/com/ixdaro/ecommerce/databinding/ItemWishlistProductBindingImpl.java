/*
 * Builds the wishlist-item binding. mapBindings gathers the layout's views into a 10-slot array
 * from idToViewMap, with slot 0 for the root LinearLayout. The private constructor reorders the
 * slots into the parent's parameter order and keeps the root in a private field. No variables are
 * bound, so mDirtyFlags only marks a pending rebind: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemWishlistProductBindingImpl extends ItemWishlistProductBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * The parent exposes no root field, so it is kept here. It is used to clear the root's tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final SparseIntArray idToViewMap = new SparseIntArray();
    static {
        // Values are slots in the mapBindings array, 1 through 9. Slot 0 is the root. For example,
        // btnAddToBag lands in objArr[8], which the private constructor passes as the parent's
        // first view argument.
        idToViewMap.put(R.id.txtFreeProdErrorMsg, 1);
        idToViewMap.put(R.id.ivProduct, 2);
        idToViewMap.put(R.id.tvProductName, 3);
        idToViewMap.put(R.id.ivDelete, 4);
        idToViewMap.put(R.id.tvProductDescription, 5);
        idToViewMap.put(R.id.tvProductOfferedPrice, 6);
        idToViewMap.put(R.id.tvProductMRP, 7);
        idToViewMap.put(R.id.btnAddToBag, 8);
        idToViewMap.put(R.id.tvProductLabel, 9);
    }

    public ItemWishlistProductBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 10 covers the root plus the nine mapped slots, up to objArr[9].
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, idToViewMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private ItemWishlistProductBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are reordered to fit the parent: objArr[8] becomes btnAddToBag, objArr[4]
        // ivDelete, objArr[2] ivProduct, and objArr[9] tvProductLabel. Every cast must match the
        // view type in the layout, or construction fails with ClassCastException.
        super(dataBindingComponent, view, 0, (TextView) objArr[8], (ImageView) objArr[4], (ImageView) objArr[2], (TextView) objArr[5], (TextView) objArr[9], (TextView) objArr[7], (TextView) objArr[3], (TextView) objArr[6], (TextView) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
