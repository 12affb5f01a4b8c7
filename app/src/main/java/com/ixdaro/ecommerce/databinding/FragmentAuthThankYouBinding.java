/*
 * Abstract binding for the fragment_auth_thank_you layout. It exposes the top image and three text
 * views as final fields, and its static methods inflate the layout and cast the result to this
 * type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentAuthThankYouBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgTopImage;
    @NonNull
    public final TextView txtContinue;
    @NonNull
    public final TextView txtCta;
    @NonNull
    public final TextView txtPerkMsg;

    /**
     * Each kept view is assigned exactly once here. A subclass supplies them from its mapped
     * bindings array in this argument order.
     */
    protected FragmentAuthThankYouBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView topImage, TextView continueText, TextView ctaText, TextView perkMsgText) {
        super(bindingComponent, root, localFieldCount);
        this.imgTopImage = topImage;
        this.txtContinue = continueText;
        this.txtCta = ctaText;
        this.txtPerkMsg = perkMsgText;
    }

    @NonNull
    public static FragmentAuthThankYouBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates to inflateWithComponent with DataBindingUtil's default component.
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthThankYouBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The parent and attachToRoot pass through unchanged, and the object returned for
        // fragment_auth_thank_you is cast to this class.
        return (FragmentAuthThankYouBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_auth_thank_you, viewGroup, attachToRoot, bindingComponent);
    }
}
