/*
 * Abstract binding for the fragment_authentication_bottomsheet layout. It exposes three included
 * bindings as final fields: login/sign-up, OTP sign-up and a progress view. Static inflate methods
 * build the layout and return it cast to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentAuthenticationBottomsheetBinding extends ViewDataBinding {

    @NonNull
    public final LayoutGcLoginSignupBinding loginSignup;
    @NonNull
    public final LayoutGcOtpSignupBinding otpSignup;
    @NonNull
    public final ProgressViewCenterBinding progressView;

    /**
     * A subclass passes the three include bindings in login, OTP, progress order. The progressBar
     * argument is stored as progressView.
     */
    protected FragmentAuthenticationBottomsheetBinding(Object bindingComponent, View root, int localFieldCount, LayoutGcLoginSignupBinding loginSignup, LayoutGcOtpSignupBinding otpSignup, ProgressViewCenterBinding progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.loginSignup = loginSignup;
        this.otpSignup = otpSignup;
        this.progressView = progressBar;
    }

    @NonNull
    public static FragmentAuthenticationBottomsheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and forwards to inflateWithComponent.
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthenticationBottomsheetBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_authentication_bottomsheet with the given parent and attachToRoot,
        // then casts the result to this abstract class.
        return (FragmentAuthenticationBottomsheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_authentication_bottomsheet, viewGroup, attachToRoot, bindingComponent);
    }
}
