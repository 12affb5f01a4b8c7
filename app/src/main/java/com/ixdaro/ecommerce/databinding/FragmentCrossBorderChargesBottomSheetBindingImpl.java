/*
 * Binds the cross-border charges bottom sheet layout to a CrossBorderChargesViewModel. The
 * constructor resolves fifteen views from the inflated tree. setViewModel stores the model and
 * marks a dirty bit, and executeBindings later copies ten strings from the model into the button
 * and text views. dirtyFlags is state shared between callers and the binding pass, guarded by
 * synchronizing on the binding. A tap on the close icon comes back through
 * _internalCallbackOnClick, which calls dismiss on whichever model is set at the moment of the
 * tap.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdaro.ecommerce.common.address.CrossBorderChargesViewModel;
import com.ixdaro.ecommerce.generated.callback.OnClickListener;

public class FragmentCrossBorderChargesBottomSheetBindingImpl extends FragmentCrossBorderChargesBottomSheetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array, so the two dividers land in slots 12 and 13
     * and the pay button container in slot 14; mapBindings fills slots 1 to 11 from the layout
     * itself.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.divider_1, 12);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.divider_2, 13);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.cvPayButton, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener closeClickListener;
    // bit 0: view model changed, bit 1: full rebind
    private  long dirtyFlags = -1;
    public FragmentCrossBorderChargesBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has fifteen slots: index 0 is the root ConstraintLayout, and indexes 1 to 14
        // are the child views passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    private FragmentCrossBorderChargesBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[14]
            , (View) bindings[12]
            , (View) bindings[13]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then lets the
        // root view be mapped back to this binding.
        this.actionButton.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.netText.setTag(null);
        this.shippingText.setTag(null);
        this.totalText.setTag(null);
        this.taxText.setTag(null);
        this.discountText.setTag(null);
        this.chargesText.setTag(null);
        this.dutyText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only callback id, so _internalCallbackOnClick does not need to check sourceId.
        this.closeClickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first binding pass writes the texts and attaches the
        // close listener even if no view model is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. The value 2 still covers everything, because
                // the text block tests mask 0x3 and the listener block tests 0x2.
                this.dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of another type fails the cast with ClassCastException.
        if (com.ixdaro.ecommerce.BR.vm == variableId) {
            setViewModel((CrossBorderChargesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CrossBorderChargesViewModel VmCrossBorder) {
        this.viewModel = VmCrossBorder;
        synchronized(this) {
            // Bit 0 makes the next pass re-read every string from the model. For example, flags of
            // 2 after construction become 3, so the first pass both writes the texts and attaches
            // the listener.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        // Schedules the binding pass that consumes the new bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0 and no field is observed, so changes inside the view model never
        // trigger a rebind; only setViewModel or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setViewModel arriving mid-pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String total = null;
        String note = null;
        CrossBorderChargesViewModel vmCrossBorder = viewModel;
        String orderValueLabel = null;
        String orderValue = null;
        String totalLabel = null;
        String payButtonText = null;
        String charges = null;
        String chargesLabel = null;
        String subtitle = null;
        String title = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every string stays null, and a TextView shows empty text
                // for null, so the sheet is blanked rather than keeping earlier values.
                if (vmCrossBorder != null) {
                    note = vmCrossBorder.getChargeInfoText();
                    totalLabel = vmCrossBorder.getAmountToPayLabel();
                    orderValueLabel = vmCrossBorder.getShoppingBagValueLabel();
                    payButtonText = vmCrossBorder.getProceedToPayLabel();
                    orderValue = vmCrossBorder.getShoppingBagAmountText();
                    subtitle = vmCrossBorder.getAdditionalChargesInfo();
                    chargesLabel = vmCrossBorder.getCrossBorderChargesLabel();
                    charges = vmCrossBorder.getCrossBorderChargeText();
                    total = vmCrossBorder.getTotalText();
                    title = vmCrossBorder.getAdditionalChargesTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When editing the layout or the view model, check these pairings, which come from the
            // getters above: netText receives getTotalText, shippingText receives
            // getChargeInfoText, totalText receives getShoppingBagAmountText, and dutyText
            // receives the bag value label.
            TextViewBindingAdapter.setText(this.actionButton, payButtonText);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.netText, total);
            TextViewBindingAdapter.setText(this.shippingText, note);
            TextViewBindingAdapter.setText(this.totalText, orderValue);
            TextViewBindingAdapter.setText(this.taxText, charges);
            TextViewBindingAdapter.setText(this.discountText, chargesLabel);
            TextViewBindingAdapter.setText(this.chargesText, totalLabel);
            TextViewBindingAdapter.setText(this.dutyText, orderValueLabel);
        }
        // Only a full rebind (bit 1) attaches the listener. Later view-model swaps keep the
        // listener already set, which works because the callback reads viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(this.closeClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // read the view model once so the null check and the call see the same instance
        CrossBorderChargesViewModel vmCrossBorder = viewModel;
        boolean vmCrossBorderNotNull = (vmCrossBorder) != (null);
        // A tap while no view model is set does nothing.
        if (vmCrossBorderNotNull) {
            vmCrossBorder.dismiss();
        }
    }
}
