/*
 * Concrete binding for the login method layout. Fourteen views found by id fill slots 1 to 14 and
 * the root fills slot 0. The constructor hands those views to the base class in the order its
 * parameters expect, then tags the root and requests the first bind. Nothing is observed and no
 * layouts are included, so each rebind only clears the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentJourneyLoginMethodBindingImpl extends FragmentJourneyLoginMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Guidelines take slots 1 to 4, the top image slot 5, the mobile number input slots 6 and
        // 7, the sign-in button slot 8, and the remaining login and terms views slots 9 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineHalfVertical, 1);
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.guidelineHalfHorizontal, 4);
        sViewsWithIds.put(R.id.imgTopImage, 5);
        sViewsWithIds.put(R.id.tilMobileNumber, 6);
        sViewsWithIds.put(R.id.mobileNumberEditText, 7);
        sViewsWithIds.put(R.id.signInButton, 8);
        sViewsWithIds.put(R.id.orLineLayout, 9);
        sViewsWithIds.put(R.id.tv_sign_in_using, 10);
        sViewsWithIds.put(R.id.btnLoginFacebook, 11);
        sViewsWithIds.put(R.id.facebookSignInCardView, 12);
        sViewsWithIds.put(R.id.googleSignInCardView, 13);
        sViewsWithIds.put(R.id.termsConditionsTextview, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentJourneyLoginMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 15 because the highest slot index is 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyLoginMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters, not the slots. For example, the first argument is
        // the Facebook login button at slot 11, and the four guidelines go in slot order 3, 4, 1,
        // 2.
        super(bindingComponent, root, 0
            , (com.facebook.login.widget.LoginButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to identify the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind only after the root field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag; it stays set until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; the layout has no expressions to evaluate.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
