/*
 * Typed handle for the fragment_share_share layout, exposing the nested binding of an included
 * centred progress view and a RecyclerView. The static inflate methods inflate
 * R.layout.fragment_share_share and cast the result to this type. A concrete subclass supplies
 * both members through the protected constructor in that order.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentShareShareBinding extends ViewDataBinding {
    @NonNull
    public final ProgressViewCenterBinding progressViewBinding;
    @NonNull
    public final RecyclerView shareRecyclerView;

    /**
     * Views arrive positionally, so the subclass must pass the progress binding first and the
     * RecyclerView second.
     */
    protected FragmentShareShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressViewCenterBinding progressViewBinding, RecyclerView shareRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressViewBinding = progressViewBinding;
        this.shareRecyclerView = shareRecyclerView;
    }

    @NonNull
    public static FragmentShareShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the overload below.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShareShareBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.fragment_share_share is bound to this class or a
        // subclass.
        return (FragmentShareShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_share, root, attachToRoot, component);
    }
}
