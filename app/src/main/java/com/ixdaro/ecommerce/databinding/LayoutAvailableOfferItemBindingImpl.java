/*
 * Binds a single offer row: a LinearLayout root and one TextView whose text follows the
 * description of the BankOfferItem variable. The setter and invalidateAll mark bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the same lock and
 * pushes the text to the view. Bit 0 means the item changed and bit 1 means a full refresh, so
 * either bit alone rewrites the text.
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

public class LayoutAvailableOfferItemBindingImpl extends LayoutAvailableOfferItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id table, mapBindings finds both views only through
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutAvailableOfferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: index 0 is the root LinearLayout and index 1 is
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAvailableOfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the refresh bit is set; for example flags
                // 0x2 give 0x2 & 0x3 = 0x2, which is nonzero, so the next executeBindings sets the
                // text, null while no item is set.
                mDirtyFlags = 0x2L;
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
        // Only the bankOfferItem id is accepted and any other id returns false; a value that is
        // not a BankOfferItem fails the cast with ClassCastException.
        if (BR.bankOfferItem == variableId) {
            setBankOfferItem((com.ixdaro.ecommerce.v2.cart.models.BankOfferItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBankOfferItem(@Nullable com.ixdaro.ecommerce.v2.cart.models.BankOfferItem BankOfferItem) {
        this.mBankOfferItem = BankOfferItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankOfferItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change made while the views
            // are being updated sets its bit again for a later pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdaro.ecommerce.v2.cart.models.BankOfferItem bankOfferItem = mBankOfferItem;
        java.lang.String bankOfferItemDescriptionText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (bankOfferItem != null) {
                    // A null item leaves the text null, so the TextView is emptied instead of
                    // throwing; for example setBankOfferItem(null) sets flags to 0x1 and the pass
                    // writes null.
                    bankOfferItemDescriptionText = bankOfferItem.getDescriptionText();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bankOfferItemDescriptionText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: bankOfferItem
        flag 1: null
    flag mapping end*/
    //end
}
