/*
 * Binds the cash payment item layout, which has no variables of its own. mapBindings fills an
 * 8-slot array, and the constructor casts the slots into the base fields and keeps the root
 * LinearLayout in mboundView0. The only changing state is the dirty bitmask. invalidateAll sets it
 * to 0x2, and a change reported by the included WhatsApp-updates binding sets 0x1. executeBindings
 * clears the bitmask and then forwards binding to that include.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemPaymentOptionCashBindingImpl extends ItemPaymentOptionCashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 8 slots cover indices 0 to 7. The single include lands in slot 2, under the view in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"layout_whatsapp_updates"},
            new int[] { 2},
            new int[] { R.layout.layout_whatsapp_updates});
        // These views are found by resource id and take slots 3 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_payment_method, 3);
        sViewsWithIds.put(R.id.tvPreOrder, 4);
        sViewsWithIds.put(R.id.tv_select_cod, 5);
        sViewsWithIds.put(R.id.tv_take_vote, 6);
        sViewsWithIds.put(R.id.btnConfirmPlaceOrder, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemPaymentOptionCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPaymentOptionCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the WhatsApp include its observed slot 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.whatsappUpdatesLayout);
        this.contentLayout.setTag(null);
        // The root view is kept privately, and its tag is cleared in the same way as
        // contentLayout's.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The include is also marked invalid so the first pass binds it as well.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        whatsappUpdatesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings zeroes the flags and the include has no unapplied
        // changes left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (whatsappUpdatesLayout.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView21((com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView21(com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding object, int fieldId) {
        // Only field id 0 on the include sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here depends on the flags, so they are only cleared. The include is still told
        // to bind on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(whatsappUpdatesLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): whatsappUpdatesLayout
        flag 1 (0x2L): null
      flag mapping end*/
}
