/*
 * Binds the card payment item layout to two string values and three included layouts. The static
 * tables below tell mapBindings where each view and each include sits in a 26-slot array, and the
 * constructor casts those slots into the base class fields. Setters and include callbacks only set
 * bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one step, pushes only the values whose bits are set, and then lets the three
 * includes bind themselves. invalidateAll marks everything for the first pass.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemPaymentOptionCardBindingImpl extends ItemPaymentOptionCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 26 covers indices 0 to 25 used below. The three includes, in slots 3,
        // 4 and 5, are registered as children of the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, new String[] {"layout_downtime_warning", "layout_best_offer", "layout_whatsapp_updates"},
            new int[] { 3, 4, 5},
            new int[] { R.layout.layout_downtime_warning, R.layout.layout_best_offer,
                R.layout.layout_whatsapp_updates});
        // These views are found by resource id rather than by binding tag, and each id maps to a
        // fixed slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBinSeriesCardHeader, 6);
        sViewsWithIds.put(R.id.imgBankLogo, 7);
        sViewsWithIds.put(R.id.txtBinSeriesTitle, 8);
        sViewsWithIds.put(R.id.txtBinSeriesMsg, 9);
        sViewsWithIds.put(R.id.imgArrow, 10);
        sViewsWithIds.put(R.id.txtBinSeriesPayableAmount, 11);
        sViewsWithIds.put(R.id.tv_payment_method, 12);
        sViewsWithIds.put(R.id.ivProduct, 13);
        sViewsWithIds.put(R.id.tvSecuredData, 14);
        sViewsWithIds.put(R.id.tvGuarantee, 15);
        sViewsWithIds.put(R.id.tvNameOnCard, 16);
        sViewsWithIds.put(R.id.et_card_holder_name, 17);
        sViewsWithIds.put(R.id.tvCardNumber, 18);
        sViewsWithIds.put(R.id.etCardNumberCitrus, 19);
        sViewsWithIds.put(R.id.txtCardNumberError, 20);
        sViewsWithIds.put(R.id.tvExpiryDate, 21);
        sViewsWithIds.put(R.id.llExpiryDate, 22);
        sViewsWithIds.put(R.id.et_expiry_date, 23);
        sViewsWithIds.put(R.id.et_cvv, 24);
        sViewsWithIds.put(R.id.mcbSaveCard, 25);
    }

    public ItemPaymentOptionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array, so the private constructor
        // only casts slots. A slot holding a view of another type throws ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemPaymentOptionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, one per include, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[17]
            , (com.ixdaro.ecommerce.common.customview.CardNumberEditText) bindings[19]
            , (android.widget.EditText) bindings[24]
            , (com.ixdaro.android.shared.utility.PaymentExpiryDate) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.ixdaro.ecommerce.databinding.LayoutBestOfferBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.ixdaro.ecommerce.databinding.LayoutDowntimeWarningBinding) bindings[3]
            , (com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags mapBindings used to locate these views, so they read as untagged
        // afterwards.
        this.submitButton.setTag(null);
        // Registers each include as a child of this binding so the child's changes and lifecycle
        // reach it.
        setContainedBinding(this.bestOffer);
        setContainedBinding(this.downtimeWarning);
        setContainedBinding(this.whatsappUpdates);
        this.cardDetailsLayout.setTag(null);
        this.saveCardLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the first binding pass finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags: 0x20 alone forces every update, since both masks
        // tested in executeBindings include it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so the whole tree is rebound on the next pass.
        downtimeWarning.invalidateAll();
        bestOffer.invalidateAll();
        whatsappUpdates.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock first; the includes are then asked one by one, and any
        // include with unapplied changes makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (downtimeWarning.hasPendingBindings()) {
            return true;
        }
        if (bestOffer.hasPendingBindings()) {
            return true;
        }
        if (whatsappUpdates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ixdaro.ecommerce.BR.payButtonText == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (com.ixdaro.ecommerce.BR.offerText == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView6((com.ixdaro.ecommerce.databinding.LayoutBestOfferBinding) object, fieldId);
            case 1 :
                return onChangeMboundView51((com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding) object, fieldId);
            case 2 :
                return onChangeMboundView41((com.ixdaro.ecommerce.databinding.LayoutDowntimeWarningBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView6(com.ixdaro.ecommerce.databinding.LayoutBestOfferBinding object, int fieldId) {
        // Only field id 0 on the include counts. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView51(com.ixdaro.ecommerce.databinding.LayoutWhatsappUpdatesBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView41(com.ixdaro.ecommerce.databinding.LayoutDowntimeWarningBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A setter that runs during this pass
        // therefore sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String primaryText = this.primaryText;

        // 0x28 covers the secondaryText bit or a full invalidate. After setSecondaryText("Pay")
        // alone the flags are 0x8: 0x8 & 0x28 = 0x8, so the button text is set, while 0x8 & 0x30 =
        // 0 leaves the best offer untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, secondaryText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The text is handed to the include before that include's own bindings run below, so
            // the new offer text shows in this same pass.
            this.bestOffer.setBestOffer(primaryText);
        }
        // These calls run on every pass whatever the flags, and each include checks its own dirty
        // state.
        androidx.databinding.ViewDataBinding.executeBindingsOn(downtimeWarning);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bestOffer);
        androidx.databinding.ViewDataBinding.executeBindingsOn(whatsappUpdates);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bestOffer
        flag 1 (0x2L): whatsappUpdates
        flag 2 (0x4L): downtimeWarning
        flag 3 (0x8L): secondaryText
        flag 4 (0x10L): primaryText
        flag 5 (0x20L): null
      flag mapping end*/
}
