/*
 * Binds the cred payment item layout. The bestOfferText value goes into the best-offer include,
 * and buttonText becomes the pay button label. mapBindings fills a 6-slot array and the
 * constructor casts it into the base fields. Setters and include callbacks set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings takes and clears the bits at once, applies
 * only the values whose bits are set, and then runs both includes. invalidateAll seeds the first
 * pass with 0x10.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemPaymentOptionCredBindingImpl extends ItemPaymentOptionCredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the two includes sit in slots 3 and 4 under the view in slot 1, and the only
        // view found by id is in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"layout_whatsapp_updates", "layout_best_offer"},
            new int[] { 3, 4},
            new int[] { R.layout.layout_whatsapp_updates, R.layout.layout_best_offer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_payment_method, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemPaymentOptionCredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPaymentOptionCredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the best-offer include and slot 1 to the
        // WhatsApp include, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.ixdaro.ecommerce.databinding.LayoutBestOfferBinding) bindings[4]
            , (com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.payButton.setTag(null);
        // Both includes are registered as children, so their changes report back through
        // onFieldChange.
        setContainedBinding(this.bestOfferLayout);
        setContainedBinding(this.whatsappUpdatesLayout);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the one bit that both update masks in executeBindings share, so it
                // forces both values to be applied.
                mDirtyFlags = 0x10L;
        }
        whatsappUpdatesLayout.invalidateAll();
        bestOfferLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then each include in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (whatsappUpdatesLayout.hasPendingBindings()) {
            return true;
        }
        if (bestOfferLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.offerText feeds bestOfferText and BR.payButtonText feeds buttonText. Any other id
        // returns false, and a value that is not a String fails the cast.
        if (com.ixdaro.ecommerce.BR.offerText == variableId) {
            setBestOfferText((java.lang.String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.payButtonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBestOfferText(@Nullable java.lang.String BestOfferText) {
        this.bestOfferText = BestOfferText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView01((com.ixdaro.ecommerce.databinding.LayoutBestOfferBinding) object, fieldId);
            case 1 :
                return onChangeMboundView13((com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView01(com.ixdaro.ecommerce.databinding.LayoutBestOfferBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView13(com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter racing with this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bestOfferText = this.bestOfferText;
        java.lang.String buttonText = this.buttonText;

        // 0x18 is buttonText or a full invalidate. After setBestOfferText alone the flags are 0x4:
        // 0x4 & 0x18 = 0, so the button is left as it is, and 0x4 & 0x14 = 0x4, so the offer text
        // is pushed.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payButton, buttonText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Set before the include's own bindings run below, so the include shows the new text
            // in this same pass.
            this.bestOfferLayout.setBestOffer(bestOfferText);
        }
        // Both includes bind on every pass whatever the flags, since each checks its own dirty
        // state.
        androidx.databinding.ViewDataBinding.executeBindingsOn(whatsappUpdatesLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bestOfferLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bestOfferLayout
        flag 1 (0x2L): whatsappUpdatesLayout
        flag 2 (0x4L): bestOfferText
        flag 3 (0x8L): buttonText
        flag 4 (0x10L): null
      flag mapping end*/
}
