/*
 * Gives callers the WebView of the offer description layout as a final field, and inflates that
 * layout into this binding type. A subclass resolves the view and passes it to the protected
 * constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentOfferDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    protected FragmentOfferDescriptionBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static FragmentOfferDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which can be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOfferDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed offer description layout and casts the result to this type.
        return (FragmentOfferDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offer_description, root, attachToRoot, bindingComponent);
    }
}
