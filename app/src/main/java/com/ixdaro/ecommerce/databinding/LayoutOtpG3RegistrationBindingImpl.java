/*
 * Holds the widgets of a combined registration and OTP layout: name, email and referral-code
 * fields, four OTP digit fields, a verify button and six text views. The public constructor has
 * mapBindings fill fifteen slots, with slot 0 for the root LinearLayout and slots 1 to 14 for the
 * ids in the static block. The private constructor casts each slot and passes it to the base class
 * in that constructor's argument order. setVariable accepts no id, so invalidateAll and
 * executeBindings only set and clear the flag that hasPendingBindings reads.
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

public class LayoutOtpG3RegistrationBindingImpl extends LayoutOtpG3RegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the base constructor's argument positions. The first ten follow that
        // order, and the OTP digit fields take 11 to 14. For example, R.id.tvTimer maps to 10, so
        // bindings[10] is cast to TextView and becomes tvTimer.
        sViewsWithIds.put(R.id.btnVerify, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etReferralCode, 4);
        sViewsWithIds.put(R.id.tvClickHere, 5);
        sViewsWithIds.put(R.id.tvEnterOtpTitle, 6);
        sViewsWithIds.put(R.id.tvHaveRefCode, 7);
        sViewsWithIds.put(R.id.tvOtpTimer1, 8);
        sViewsWithIds.put(R.id.tvResendOtp1, 9);
        sViewsWithIds.put(R.id.tvTimer, 10);
        // These four ids come after tvTimer because the base constructor lists etOtp1 to etOtp4 as
        // its last four widget arguments.
        sViewsWithIds.put(R.id.etOtp1, 11);
        sViewsWithIds.put(R.id.etOtp2, 12);
        sViewsWithIds.put(R.id.etOtp3, 13);
        sViewsWithIds.put(R.id.etOtp4, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutOtpG3RegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 15 is one root slot plus the fourteen id slots numbered 1 to 14. Adding an
        // id requires a larger size and a new argument in the matching position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutOtpG3RegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions must match both the slot numbers and the widget types. Slots 2 to 4
        // and 11 to 14 are EditText, slot 1 is the Button, and slots 5 to 10 are TextView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag was used only to find it in mapBindings, so it is cleared. setRootTag
        // then stores this binding on the root so that bind on that view returns this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. The all-ones starting value is
                // replaced with 1 when the constructor calls this method.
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
        // Returns false for every id, because this binding keeps no variable.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings false. The widgets keep
            // whatever values were set on them directly.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: null
    flag mapping end*/
    //end
}
