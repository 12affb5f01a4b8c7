/*
 * Gives typed access to the apply button and code text of the fragment_code_copy_bottom_sheet
 * layout, and inflates that layout into this binding type. inflate forwards to
 * inflateWithComponent with the default component. That method lets
 * ViewDataBinding.inflateInternal build the concrete binding and casts it back.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentCodeCopyBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;

    @NonNull
    public final TextView codeText;

    protected FragmentCodeCopyBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button applyButton, TextView codeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.codeText = codeText;
    }

    @NonNull
    public static FragmentCodeCopyBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root. root may be null, in
        // which case no parent layout params are applied.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCodeCopyBottomSheetBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentCodeCopyBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_code_copy_bottom_sheet,
                root, attachToRoot, component);
    }
}
