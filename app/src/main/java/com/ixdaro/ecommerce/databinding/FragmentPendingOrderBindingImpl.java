/*
 * Locates the pending-order screen's views and hands them to FragmentPendingOrderBinding; there
 * are no variables or observed fields, so nothing is ever bound to them. mapBindings fills 10
 * slots, with slot 0 the root ConstraintLayout and slots 1 to 9 the views with ids, and the
 * constructor casts each slot to its view type. A single dirty word tracks whether a bind pass is
 * pending: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class FragmentPendingOrderBindingImpl extends FragmentPendingOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this table, not the order of the super call, so
        // backArrow is slot 9 even though it is the first view passed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.halfGuideline, 1);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.lottieAv, 2);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtMainMsg, 3);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtSubtitle1, 4);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtSubtitle2, 5);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtViewMyOrders, 6);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtMyOrderDesc, 7);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.myOrdersViews, 8);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.backArrow, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPendingOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ids; the slot count must be at least the largest index plus
        // one, or the last views would have no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPendingOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Slot 1, halfGuideline, is passed as a
        // Guideline alongside the other views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (Guideline) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (Group) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root is kept as a private field, and its tag is cleared once mapBindings has used
        // it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit here; because the constructor ends by calling invalidateAll,
                // the binding stays pending until its first pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock because Java does not guarantee that writes to a long
        // are atomic, so hasPendingBindings could otherwise read a half-written value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
