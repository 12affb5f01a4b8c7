/*
 * Connects the order-confirmation layout, whose root is a NestedScrollView, to its views and to a
 * nested address-item binding, and holds no variables of its own. The public constructor fills 14
 * slots with mapBindings, passes the typed views to the parent constructor, clears layout tags,
 * attaches the included binding and then calls invalidateAll. After that, invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the included binding, so a rebind
 * here only rebinds that child.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class FragmentOrderConfimationBindingImpl extends FragmentOrderConfimationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 14 matches the array built in the constructor. setIncludes records
        // that the view in slot 1 holds one item_product_address include, whose binding goes into
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"item_product_address"}, new int[] {3}, new int[] {R.layout.item_product_address});
        // Maps each view id to its slot in the bindings array. For example, rvProducts goes to
        // slot 5, which the private constructor then casts to a RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_your_order, 4);
        sViewsWithIds.put(R.id.rvProducts, 5);
        sViewsWithIds.put(R.id.tv_amount_label, 6);
        sViewsWithIds.put(R.id.tvTotalAmount, 7);
        sViewsWithIds.put(R.id.tv_shipping_to, 8);
        sViewsWithIds.put(R.id.tv_delivery_date_label, 9);
        sViewsWithIds.put(R.id.tv_expected_delivery_date, 10);
        sViewsWithIds.put(R.id.rvProductDeilveryDate, 11);
        sViewsWithIds.put(R.id.rvProductsWithDate, 12);
        sViewsWithIds.put(R.id.ivPromotion, 13);
    }
    @Nullable
    private final ItemProductAddressBinding mboundView3;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentOrderConfimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the slot numbers fixed in sViewsWithIds and sIncludes, so a changed
     * view type throws ClassCastException here. The local field count of 0 matches onFieldChange,
     * which watches nothing.
     */
    private FragmentOrderConfimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ItemProductAddressBinding) bindings[3];
        // Makes this binding the container of the include, so the include's pending work runs
        // through this binding's rebind cycle.
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the invalidate-all bit, 0x1, under the lock. This replaces the all-ones
        // starting value before the invalidation goes on to the child.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting in the included binding counts as pending even when this binding's own
        // flags are zero.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, and every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the child runs, so a change that arrives
        // mid-rebind sets them again and schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
