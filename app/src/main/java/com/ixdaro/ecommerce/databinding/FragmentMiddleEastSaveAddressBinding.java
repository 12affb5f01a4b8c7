/*
 * Holds typed references to the views of an address entry form, so callers can read and fill its
 * fields without looking them up by id. A generated subclass builds the views from the layout and
 * passes them in through the protected constructor, which stores each one in a final public field
 * that is set once and never reassigned. The static inflate methods inflate
 * fragment_middle_east_save_address and cast the result to this type, and inflate simply supplies
 * the default binding component before delegating.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

/**
 * Shared supertype for the address form; the country code row is held as a nested binding, not a
 * view.
 */
public abstract class FragmentMiddleEastSaveAddressBinding extends ViewDataBinding {
    /**
     * Most fields come in pairs, with a TextInputEditText that holds the typed value and the
     * TextInputLayout that wraps it, where the material library shows hints and errors; reading
     * text means going to the edit text, not to the layout.
     */
    @NonNull
    public final TextInputEditText addressEditText;

    @NonNull
    public final TextInputLayout addressInputLayout;

    @NonNull
    public final TextInputEditText apartmentEditText;

    @NonNull
    public final TextInputLayout apartmentInputLayout;

    @NonNull
    public final TextInputEditText areaEditText;

    @NonNull
    public final TextInputLayout areaInputLayout;

    @NonNull
    public final CheckBox defaultAddressCheckbox;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final LayoutCountryMobileCodeBinding countryMobileCodeBinding;

    @NonNull
    public final TextInputEditText mobileEditText;

    @NonNull
    public final TextInputLayout mobileInputLayout;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final Button saveAddressButton;

    /**
     * City and country are MaterialAutoCompleteTextView rather than TextInputEditText, so they can
     * take an adapter of suggestions while still sitting inside their own TextInputLayout fields.
     */
    @NonNull
    public final MaterialAutoCompleteTextView cityEditText;

    @NonNull
    public final MaterialAutoCompleteTextView countryEditText;

    @NonNull
    public final TextInputLayout cityInputLayout;

    @NonNull
    public final TextInputLayout countryInputLayout;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final TextView homeText;

    @NonNull
    public final TextView officeText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView addressTypeText;

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available here without
     * a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * cvSaveAddressButton and glCountryCity are accepted but not stored. The argument order has to
     * match the casts in the generated constructor exactly, because all the positions are passed
     * by index.
     */
    protected FragmentMiddleEastSaveAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText addressEditText, TextInputLayout addressInputLayout, TextInputEditText apartmentEditText, TextInputLayout apartmentInputLayout, TextInputEditText areaEditText, TextInputLayout areaInputLayout, ConstraintLayout cvSaveAddressButton, CheckBox defaultAddressCheckbox, TextInputEditText emailEditText, TextInputLayout emailInputLayout, Barrier glCountryCity, LayoutCountryMobileCodeBinding countryMobileCodeBinding, TextInputEditText mobileEditText, TextInputLayout mobileInputLayout, TextInputEditText nameEditText, TextInputLayout nameInputLayout, Button saveAddressButton, MaterialAutoCompleteTextView cityEditText, MaterialAutoCompleteTextView countryEditText, TextInputLayout cityInputLayout, TextInputLayout countryInputLayout, TextView contactText, TextView homeText, TextView officeText, TextView addressText, TextView addressTypeText, View dividerView) {
        // Each final field has to be assigned exactly once in this constructor, so adding a public
        // view means adding both a parameter and an assignment, and the subclass then has to pass
        // the matching slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEditText = addressEditText;
        this.addressInputLayout = addressInputLayout;
        this.apartmentEditText = apartmentEditText;
        this.apartmentInputLayout = apartmentInputLayout;
        this.areaEditText = areaEditText;
        this.areaInputLayout = areaInputLayout;
        this.defaultAddressCheckbox = defaultAddressCheckbox;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        // A nested binding rather than a view, so the subclass has to register it and forward
        // lifecycle calls to it.
        this.countryMobileCodeBinding = countryMobileCodeBinding;
        this.mobileEditText = mobileEditText;
        this.mobileInputLayout = mobileInputLayout;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.saveAddressButton = saveAddressButton;
        this.cityEditText = cityEditText;
        this.countryEditText = countryEditText;
        this.cityInputLayout = cityInputLayout;
        this.countryInputLayout = countryInputLayout;
        this.contactText = contactText;
        this.homeText = homeText;
        this.officeText = officeText;
        this.addressText = addressText;
        this.addressTypeText = addressTypeText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static FragmentMiddleEastSaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller decides the parent and whether to attach; a null root is allowed by the
        // annotation.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own component; inflate reaches the same path with the
     * default component.
     */
    @Deprecated
    @NonNull
    public static FragmentMiddleEastSaveAddressBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object materialComponent) {
        // The cast holds only while this layout resource keeps generating this binding type.
        return (FragmentMiddleEastSaveAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_middle_east_save_address, root, attachToRoot, materialComponent);
    }
}
