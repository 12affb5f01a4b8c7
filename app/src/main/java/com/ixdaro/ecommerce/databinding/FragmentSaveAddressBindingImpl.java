/*
 * Binds fragment_save_address by resolving 29 slots (the root, 27 views with ids and one included
 * layout binding) and passing them, cast, to the abstract base. The included
 * layout_country_mobile_code binding is the only observed field: a full invalidation of it sets
 * bit 0, invalidateAll sets bit 1, and executeBindings clears both, then runs the nested binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to countryMobileCode, so
 * the included layout follows this binding. No variables are declared.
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

public class FragmentSaveAddressBindingImpl extends FragmentSaveAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(29) matches the slot count; setIncludes(3, ...) places the include
        // inside the view in slot 3 (contentLayout) and stores its binding in slot 4, which is why
        // the id table below jumps from 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(3, 
            new String[] {"layout_country_mobile_code"},
            new int[] {4},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_country_mobile_code});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoCompleteTextView, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.eighthInputEditText, 5);
        sViewsWithIds.put(R.id.eighthInputLayout, 6);
        sViewsWithIds.put(R.id.fifthInputEditText, 7);
        sViewsWithIds.put(R.id.fifthInputLayout, 8);
        sViewsWithIds.put(R.id.firstInputEditText, 9);
        sViewsWithIds.put(R.id.firstInputLayout, 10);
        sViewsWithIds.put(R.id.firstLabelText, 11);
        sViewsWithIds.put(R.id.fourthInputEditText, 12);
        sViewsWithIds.put(R.id.fourthInputLayout, 13);
        sViewsWithIds.put(R.id.fourthLabelText, 14);
        sViewsWithIds.put(R.id.ninthInputLayout, 15);
        sViewsWithIds.put(R.id.saveButton, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.secondInputEditText, 18);
        sViewsWithIds.put(R.id.secondInputLayout, 19);
        sViewsWithIds.put(R.id.secondLabelText, 20);
        sViewsWithIds.put(R.id.seventhInputEditText, 21);
        sViewsWithIds.put(R.id.seventhInputLayout, 22);
        sViewsWithIds.put(R.id.sixthInputEditText, 23);
        sViewsWithIds.put(R.id.sixthInputLayout, 24);
        sViewsWithIds.put(R.id.thirdInputEditText, 25);
        sViewsWithIds.put(R.id.thirdInputLayout, 26);
        sViewsWithIds.put(R.id.thirdLabelText, 27);
        sViewsWithIds.put(R.id.titleText, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSaveAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: index 0 for the root, 4 for the include and the rest from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSaveAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed-field slot 0 for countryMobileCode, the id
        // that onFieldChange checks.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixdaro.ecommerce.databinding.LayoutCountryMobileCodeBinding) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.Button) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.countryMobileCode);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // contentLayout, the parent of the include, has its tag cleared the same way the root's
        // is.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here; bit 0 is set only through onChangeCountryMobileCode.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind covers the included layout.
        countryMobileCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here even when this binding's
        // own flags are zero.
        if (countryMobileCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both follow one lifecycle.
        countryMobileCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is countryMobileCode; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCountryMobileCode((com.ixdaro.ecommerce.databinding.LayoutCountryMobileCodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountryMobileCode(com.ixdaro.ecommerce.databinding.LayoutCountryMobileCodeBinding CountryMobileCode, int fieldId) {
        // Only BR._all, a change of the whole binding, sets bit 0 and returns true; a change to
        // one property of the child returns false and leaves the flags alone.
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
        // The nested binding's pending work runs after this binding's flags are consumed; this
        // binding itself sets nothing on its views.
        executeBindingsOn(countryMobileCode);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: countryMobileCode
        flag 1: null
    flag mapping end*/
    //end
}
