/*
 * Binds a payment-option item whose layout includes a second layout, holding that included binding
 * alongside six id views. Slot 2 of the bindings array is the included binding. It is registered
 * as a contained child, and this binding forwards the lifecycle owner, invalidation, pending
 * checks and execution to it. A change report from the child sets flag 0 and a full invalidation
 * sets flag 1. executeBindings clears both flags and then runs the child's pending bindings.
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

public class ItemPaymentOptionSimplBindingImpl extends ItemPaymentOptionSimplBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 covers slots 0 to 7; setIncludes on slot 0 says the root holds one include of
        // layout_whatsapp_updates whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_whatsapp_updates"},
            new int[] {2},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_whatsapp_updates});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 and slots 3 to 7 are plain views; slot 2 belongs to the include, so the id table
        // skips it.
        sViewsWithIds.put(R.id.payButton, 1);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.paymentMethodText, 4);
        sViewsWithIds.put(R.id.spareText, 5);
        sViewsWithIds.put(R.id.secondaryText, 6);
        sViewsWithIds.put(R.id.tertiaryText, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPaymentOptionSimplBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPaymentOptionSimplBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, for the included binding; onFieldChange
        // routes id 0 to onChangeWhatsappUpdatesLayout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // This links the child to this binding so its rebind requests go through here; it runs
        // before invalidateAll, which calls into the child.
        setContainedBinding(this.whatsappUpdatesLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the invalidation bit in the mapping below, so the value is 0x2; the
                // child is invalidated as well so both rebind together.
                mDirtyFlags = 0x2L;
        }
        whatsappUpdatesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either its own flags or the included binding have work
        // outstanding.
        if (whatsappUpdatesLayout.hasPendingBindings()) {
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
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        whatsappUpdatesLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so any other id falls through to
                // false.
                return onChangeWhatsappUpdatesLayout((com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWhatsappUpdatesLayout(com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding WhatsappUpdatesLayout, int fieldId) {
        // Only a BR._all report from the child is handled: it sets flag 0 and returns true so a
        // rebind follows, while any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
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
        // After the flags are cleared, the child's own pending bindings run in this same pass.
        executeBindingsOn(whatsappUpdatesLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: whatsappUpdatesLayout
        flag 1: null
    flag mapping end*/
    //end
}
