/*
 * Concrete binding for the save address form: contact, address and address-type views plus two
 * included bindings, a country mobile code layout and a centred progress view. Construction maps
 * 30 view slots, passes most of them to the base class, and keeps the root, the content layout and
 * the progress binding as private fields. It then registers both included bindings as contained
 * children. invalidateAll, hasPendingBindings and executeBindings act on this binding's dirtyFlags
 * first and then on both children, so one call covers the whole screen.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

public class FragmentMiddleEastSaveAddressBindingImpl extends FragmentMiddleEastSaveAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so every bit reads as dirty until executeBindings resets it. invalidateAll sets
     * 0x2 and a country code change sets 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ProgressViewCenterBinding progressView;

    @NonNull
    private final ConstraintLayout contentLayout;

    static {
        // Slot 0, the root, includes the progress view at slot 3, and slot 1, the inner content
        // layout, includes the country code layout at slot 2. The id map fills slots 4 to 29; for
        // example R.id.saveAddressButton maps to 29, which the private constructor casts to
        // Button.
        includedLayouts = new IncludedLayouts(30);
        includedLayouts.setIncludes(0, new String[]{"progress_view_center"}, new int[]{3},
                new int[]{R.layout.progress_view_center});
        includedLayouts.setIncludes(1, new String[]{"layout_country_mobile_code"}, new int[]{2},
                new int[]{R.layout.layout_country_mobile_code});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvContact, 4);
        viewIdMap.put(R.id.nameInputLayout, 5);
        viewIdMap.put(R.id.nameEditText, 6);
        viewIdMap.put(R.id.mobileInputLayout, 7);
        viewIdMap.put(R.id.mobileEditText, 8);
        viewIdMap.put(R.id.emailInputLayout, 9);
        viewIdMap.put(R.id.emailEditText, 10);
        viewIdMap.put(R.id.viewDivider, 11);
        viewIdMap.put(R.id.txtAddr, 12);
        viewIdMap.put(R.id.til_country, 13);
        viewIdMap.put(R.id.tiet_country, 14);
        viewIdMap.put(R.id.til_city, 15);
        viewIdMap.put(R.id.tiet_city, 16);
        viewIdMap.put(R.id.gl_country_city, 17);
        viewIdMap.put(R.id.apartmentInputLayout, 18);
        viewIdMap.put(R.id.apartmentEditText, 19);
        viewIdMap.put(R.id.areaInputLayout, 20);
        viewIdMap.put(R.id.areaEditText, 21);
        viewIdMap.put(R.id.addressInputLayout, 22);
        viewIdMap.put(R.id.addressEditText, 23);
        viewIdMap.put(R.id.txtAddrType, 24);
        viewIdMap.put(R.id.tvHome, 25);
        viewIdMap.put(R.id.tvOffice, 26);
        viewIdMap.put(R.id.defaultAddressCheckbox, 27);
        viewIdMap.put(R.id.cvSaveAddressButton, 28);
        viewIdMap.put(R.id.saveAddressButton, 29);
    }

    public FragmentMiddleEastSaveAddressBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 30, includedLayouts, viewIdMap));
    }

    // Marks the included country code layout as changed
    private boolean onChangeCountryMobileCode(LayoutCountryMobileCodeBinding countryMobileCode, int fieldId) {
        // Field id 0 is the only change that dirties this binding. Any other id is ignored, and
        // returning false reports that nothing was marked.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are queried outside the lock, one after the other, and the first
        // one with pending work makes the result true at once.
        if (countryMobileCodeBinding.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        countryMobileCodeBinding.invalidateAll();
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        // Only local field 0 is handled, and it is cast to the country code binding; any other id
        // returns false.
        switch (fieldId) {
            case 0: {
                return onChangeCountryMobileCode((LayoutCountryMobileCodeBinding) object, localFieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flags are cleared before the children run, so a change raised while they bind sets a
        // fresh bit instead of being wiped out.
        ViewDataBinding.executeBindingsOn(countryMobileCodeBinding);
        ViewDataBinding.executeBindingsOn(progressView);
    }

    /**
     * PRIVATE CONSTRUCTOR
     **/
    private FragmentMiddleEastSaveAddressBindingImpl(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not in slot order, so
        // each index must line up with the id map above. A local field count of 1 reserves one
        // observed slot.
        super(bindingComp, root, 1, (TextInputEditText) bindings[23], (TextInputLayout) bindings[22]
                , (TextInputEditText) bindings[19], (TextInputLayout) bindings[18],
                (TextInputEditText) bindings[21], (TextInputLayout) bindings[20], (ConstraintLayout) bindings[28]
                , (CheckBox) bindings[27], (TextInputEditText) bindings[10], (TextInputLayout) bindings[9],
                (Barrier) bindings[17], (LayoutCountryMobileCodeBinding) bindings[2]
                , (TextInputEditText) bindings[8], (TextInputLayout) bindings[7], (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[5], (Button) bindings[29], (MaterialAutoCompleteTextView) bindings[16],
                (MaterialAutoCompleteTextView) bindings[14], (TextInputLayout) bindings[15], (TextInputLayout) bindings[13],
                (TextView) bindings[4], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[12],
                (TextView) bindings[24], (View) bindings[11]);
        // Registered as contained so that a rebind requested by the included country code binding
        // is routed through this parent.
        setContainedBinding(this.countryMobileCodeBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressView = (ProgressViewCenterBinding) bindings[3];
        setContainedBinding(this.progressView);
        // The inner container's tag is cleared as well as the root's, so the layout marker is
        // removed once mapping is done.
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
