/*
 * Holds one TextView in which a caller can display remote configuration values. The inflate
 * overloads load the fragment_remote_comfig_values layout through inflateInternal, and a subclass
 * passes in the located view.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentRemoteComfigValuesBinding extends ViewDataBinding {
    @NonNull
    public final TextView valuesText;

    /**
     * Forwards the setup to ViewDataBinding and keeps the required text view.
     */
    protected FragmentRemoteComfigValuesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView valuesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valuesText = valuesText;
    }

    @NonNull
    public static FragmentRemoteComfigValuesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and returns the binding built for its root view.
     */
    @NonNull
    @Deprecated
    public static FragmentRemoteComfigValuesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_remote_comfig_values, root, attachToRoot, component);
    }
}
