/*
 * Binds the partnership coupon bottom sheet. The public constructor maps the inflated tree into a
 * nine-slot array using viewIdMap. The private constructor casts slots 1 to 8 into its superclass
 * constructor and keeps slot 0 as the root ConstraintLayout. It then calls invalidateAll, which
 * sets dirtyFlags to 0x1 and requests a rebind; executeBindings later clears the flag to 0. With
 * no variables or observed fields, setVariable and onFieldChange do no work.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Binding for the coupon bottom sheet; no variables, so execution only clears flags.
 */
public class FragmentPartnershipCouponBottomSheetBindingImpl extends FragmentPartnershipCouponBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Eight views fill slots 1 to 8; progress_view is snake case, unlike the other ids.
        viewIdMap.put(R.id.ivClose, 1);
        // Slot 2 becomes the seventh constructor argument, a TextView.
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.promoCodeTextInputLayout, 3);
        viewIdMap.put(R.id.etxtPromoCode, 4);
        viewIdMap.put(R.id.ivInvalidIcon, 5);
        viewIdMap.put(R.id.tvWarning, 6);
        viewIdMap.put(R.id.btnAddCoupon, 7);
        // Slot 8 is cast to ProgressBar, so the view with this id must be a ProgressBar or a
        // subclass of it, or the private constructor throws ClassCastException.
        viewIdMap.put(R.id.progress_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 sets all bits, so the binding reports pending work until the first execution clears it.
     */
    private long dirtyFlags = -1;

    public FragmentPartnershipCouponBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    /**
     * The Button, TextInputEditText, ProgressBar and TextInputLayout casts fail at once if their
     * slot is wrong. The two AppCompatImageView casts and the two TextView casts would instead
     * swap views with no error.
     */
    private FragmentPartnershipCouponBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow argument order, not slot order; for example, slot 7 is the button and
        // goes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout and is not passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work. Only executeBindings brings the value back to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so there is nothing to dispatch.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag here makes hasPendingBindings false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
