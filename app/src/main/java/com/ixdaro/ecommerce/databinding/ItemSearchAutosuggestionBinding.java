/*
 * Declares the select image and the suggestion text view of a search autosuggestion item. Its
 * static inflaters build R.layout.item_search_autosuggestion and return the concrete binding with
 * both fields set.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemSearchAutosuggestionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final TextView suggestionText;
    /**
     * Keeps the two views a subclass has located in final fields. The count goes to the parent
     * unchanged.
     */
    protected ItemSearchAutosuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView selectImage
        , TextView suggestionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectImage = selectImage;
        this.suggestionText = suggestionText;
    }
    @NonNull
    public static ItemSearchAutosuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand that passes the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchAutosuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding creation are left to the library. root may be null when
        // attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_autosuggestion, root, attachToRoot, component);
    }
}
