/*
 * Typed handle for the fragment_share layout, whose only public member is the nested binding of an
 * included tab layout with a view pager. The static inflate methods inflate
 * R.layout.fragment_share and cast the result to this type. A concrete subclass supplies the
 * nested binding through the protected constructor.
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

public abstract class FragmentShareBinding extends ViewDataBinding {
    @NonNull
    public final TablayoutWithViewpagerBinding tabLayoutBinding;

    protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TablayoutWithViewpagerBinding tabLayoutBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutBinding = tabLayoutBinding;
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the deprecated overload below
        // accepts an explicit one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShareBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
    }
}
