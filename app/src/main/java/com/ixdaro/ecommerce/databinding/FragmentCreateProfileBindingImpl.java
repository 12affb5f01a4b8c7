/*
 * Concrete binding for the create-profile form: it pulls 21 views out of the inflated layout and,
 * on a full invalidate, puts start icons on four input fields. No variables or observed fields are
 * handled, so setVariable, onFieldChange and the dirty flag serve only that icon setup. The
 * constructor calls invalidateAll, which sets bit 0x1 and schedules a rebind. executeBindings then
 * takes and clears the flags under the lock and applies the drawables when that bit is present.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCreateProfileBindingImpl extends FragmentCreateProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings needs only the id-to-slot table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 are absent here because the root and the four input fields are found by
        // their binding tags rather than by id, which is why the constructor clears those tags
        // afterwards.
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.scrollView, 5);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.text_input_name, 6);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.text_input_email_address, 7);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.text_input_referral_code, 8);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvGender, 9);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.rgGender, 10);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.rbFemale, 11);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.rbMale, 12);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.textInputLayoutBday, 13);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.etBirthDate, 14);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.text_input_cpf_code, 15);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvRefferer, 16);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.maleTextView, 17);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.femaleTextView, 18);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btnGetStarted, 19);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.termsConditionsTextview, 20);
    }

    public FragmentCreateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slot 0 is the root, slots 1 to 4 are the tagged inputs, and slots
        // 5 to 20 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCreateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding observes no other binding or observable.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (com.ixdaro.ecommerce.common.utility.DateEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags placed at inflation, so these views carry no leftover tag
        // values.
        this.offerCodeInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.referralInput.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every id, known or not, yields true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with zero local fields there is no id to handle, so every change is
        // declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a flag set by another thread after
            // this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit enters this block, so the icons are set on the first bind and
        // after any later invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each input receives one drawable through setDrawableLeft and again through
            // setDrawableStart. Resolving it through AppCompatResources with the view's own
            // context lets vector drawables load on older API levels. The offer-code and referral
            // inputs share ic_offer.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.offerCodeInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.offerCodeInput.getContext(), com.ixdaro.ecommerce.R.drawable.ic_offer));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.offerCodeInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.offerCodeInput.getContext(), com.ixdaro.ecommerce.R.drawable.ic_offer));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.emailInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emailInput.getContext(), com.ixdaro.ecommerce.R.drawable.ic_letter));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.emailInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emailInput.getContext(), com.ixdaro.ecommerce.R.drawable.ic_letter));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.nameInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.nameInput.getContext(), com.ixdaro.ecommerce.R.drawable.ic_user));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.nameInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.nameInput.getContext(), com.ixdaro.ecommerce.R.drawable.ic_user));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.referralInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.referralInput.getContext(), com.ixdaro.ecommerce.R.drawable.ic_offer));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.referralInput, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.referralInput.getContext(), com.ixdaro.ecommerce.R.drawable.ic_offer));
        }
    }
    // dirty flag: 0x1 everything was invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
