/*
 * Exposes the single MaterialButton of a search tag item and inflates R.layout.item_search_tag
 * into a binding that holds it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdaro.ecommerce.R;

public abstract class ItemSearchTagBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton tagButton;
    /**
     * The button is stored in a final field and cannot change after construction.
     */
    protected ItemSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton tagButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagButton = tagButton;
    }
    @NonNull
    public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Library inflation returns the binding built for this layout. attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_tag, root, attachToRoot, component);
    }
}
