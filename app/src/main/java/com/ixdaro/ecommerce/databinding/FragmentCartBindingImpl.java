/*
 * Builds the cart binding from an inflated layout that contains three included sub-layouts: a
 * centred progress view, an empty-cart layout and a free-shipping footer. mapBindings walks the
 * tree once into a 15-slot array, placing plain views by sViewsWithIds and included bindings by
 * sIncludes. The private constructor casts the slots, registers each included binding as contained
 * by this one, and keeps the root and two container layouts privately. mDirtyFlags tracks changes
 * reported by the two observed child bindings plus a full-invalidate bit, and invalidation,
 * pending checks and execution are all passed on to the three children.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentCartBindingImpl extends FragmentCartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The length of 15 matches the slot count passed to mapBindings. Each setIncludes call
        // names the parent view's slot, the included layout's name, the slot that receives the
        // child binding, and the child's layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Example: the progress view sits directly under the root (slot 0) and its binding goes to
        // slot 4. The empty-cart layout sits under slot 1 (containerLayout) and goes to slot 3.
        // The footer sits under slot 2 (linearLayout) and goes to slot 5.
        sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {4}, new int[] { R.layout.progress_view_center});
        sIncludes.setIncludes(1, new String[] {"layout_cart_empty"}, new int[] {3}, new int[] { R.layout.layout_cart_empty});
        sIncludes.setIncludes(2, new String[] {"layout_free_shipping_footer"}, new int[] {5}, new int[] { R.layout.layout_free_shipping_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvGoodPointsCommission, 6);
        sViewsWithIds.put(R.id.rvProducts, 7);
        sViewsWithIds.put(R.id.nsvEmptyCart, 8);
        sViewsWithIds.put(R.id.flWidget, 9);
        sViewsWithIds.put(R.id.tvProductCartEmpty, 10);
        sViewsWithIds.put(R.id.tvShoppingBagValue, 11);
        sViewsWithIds.put(R.id.tvTotalPrice, 12);
        sViewsWithIds.put(R.id.guideline_half, 13);
        sViewsWithIds.put(R.id.btnOrder, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressViewCenter;


    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1, which onFieldChange maps to
        // layoutCartEmpty and layoutFreeShippingFooter.
        super(bindingComponent, root, 2
            , (Button) bindings[14]
            , (LayoutCartEmptyBinding) bindings[3]
            , (FrameLayout) bindings[9]
            , (LayoutFreeShippingFooterBinding) bindings[5]
            , (Guideline) bindings[13]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[8]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Registering the children as contained makes their rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.layoutCartEmpty);
        setContainedBinding(this.layoutFreeShippingFooter);
        this.linearLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressViewCenter = (ProgressViewCenterBinding) bindings[4];
        setContainedBinding(this.progressViewCenter);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. The children are invalidated by their own calls
                // below rather than through bits here.
                mDirtyFlags = 0x4L;
        }
        layoutCartEmpty.invalidateAll();
        progressViewCenter.invalidateAll();
        layoutFreeShippingFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock. The children are asked only after the
            // lock is released, one by one, stopping at the first with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCartEmpty.hasPendingBindings()) {
            return true;
        }
        if (progressViewCenter.hasPendingBindings()) {
            return true;
        }
        if (layoutFreeShippingFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Dispatches by local field id: 0 is the empty-cart binding and 1 is the footer. Any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onLayoutCartEmptyChanged((LayoutCartEmptyBinding) variable, fieldId);
            case 1 :
                return onLayoutFreeShippingFooterChanged((LayoutFreeShippingFooterBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onLayoutCartEmptyChanged(LayoutCartEmptyBinding variable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 counts. It sets bit 0x1 and returns true so that a
                        // rebind is requested; other ids return false and leave the flags alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLayoutFreeShippingFooterChanged(LayoutFreeShippingFooterBinding variable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Same rule as for the empty cart, but on bit 0x2: for example, flags at
                        // 0x0 become 0x2, and hasPendingBindings then returns true.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they bind sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself; all work goes to the three children in the
        // order empty cart, progress view, footer.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutCartEmpty);
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressViewCenter);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutFreeShippingFooter);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCartEmpty
        flag 1 (0x2L): layoutFreeShippingFooter
        flag 2 (0x4L): null
    flag mapping end*/
}
