/*
 * Binds a LinearLayout-rooted layout that holds ten views found by id plus one included layout,
 * whose own binding is exposed as pendingStatusBinding. The nested binding is watched as local
 * field 0, and its whole-object change notices arrive through onFieldChange to set dirty bit 0x1,
 * while invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the nested binding too. As a result, the included layout is
 * refreshed, reported and lifecycle-scoped together with this one.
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

public class ItemProductLiveBindingImpl extends ItemProductLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve entries, matching the array size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Declares that the root view (index 0) contains the included item_pending_status layout,
        // whose binding mapBindings places in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"item_pending_status"},
            new int[] {3},
            new int[] {com.ixdaro.ecommerce.R.layout.item_pending_status});
        // Ids take slots 1, 2 and 4–11, leaving slot 3 for the included binding and slot 0 for the
        // root. The put order does not matter because each id carries its own slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusView, 4);
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.llActionBtn, 2);
        sViewsWithIds.put(R.id.tvDetailFive, 5);
        sViewsWithIds.put(R.id.tvDetailFour, 6);
        sViewsWithIds.put(R.id.tvDetailOne, 7);
        sViewsWithIds.put(R.id.tvDetailThree, 8);
        sViewsWithIds.put(R.id.tvDetailTwo, 9);
        sViewsWithIds.put(R.id.tvPrimary, 10);
        sViewsWithIds.put(R.id.tvSecondary, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemProductLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A 12-slot array: the root, ten id-matched views and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested binding. Each cast must match
        // the slot registered above; for example, slot 4 is the OrderStatusStepView registered for
        // R.id.statusView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixdaro.ecommerce.databinding.ItemPendingStatusBinding) bindings[3]
            , (com.ixdaro.ecommerce.product.orders.OrderStatusStepView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Links the nested binding to this one so it is handled as part of this binding's updates.
        setContainedBinding(this.pendingStatusBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1 in the mapping below, leaving bit 0x1 for changes reported by
                // the nested binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so a full rebind of this item also reruns the
        // included layout's bindings.
        pendingStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are zero.
        if (pendingStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout's lifecycle-aware updates follow this
        // binding's owner.
        pendingStatusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed; any other id returns false, meaning
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePendingStatusBinding((com.ixdaro.ecommerce.databinding.ItemPendingStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePendingStatusBinding(com.ixdaro.ecommerce.databinding.ItemPendingStatusBinding PendingStatusBinding, int fieldId) {
        // Only a whole-object notice (BR._all) marks this binding dirty; a notice for a single
        // field returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in bit 0x1 so it combines with a pending 0x2. After invalidateAll and
                    // such a notice, the flags read 0x3 until executeBindings resets them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending updates after this binding's flags are cleared, so one
        // rebind pass covers both layouts.
        executeBindingsOn(pendingStatusBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: pendingStatusBinding
        flag 1: null
    flag mapping end*/
    //end
}
