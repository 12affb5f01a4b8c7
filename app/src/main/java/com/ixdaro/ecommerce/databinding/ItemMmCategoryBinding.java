/*
 * Exposes the single category banner view and inflates the category row layout. inflate hands
 * DataBindingUtil's default component to inflateWithComponent, which calls inflateInternal with
 * the fixed layout id. ItemMmCategoryBindingImpl passes the banner it found by id into the
 * protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Holds the single category banner image for the row.
 */
public abstract class ItemMmCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCategoryBanner;

    /**
     * The subclass passes 0 as the local field count, and the banner is the ImageView at bindings
     * index 1.
     */
    protected ItemMmCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCategoryBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCategoryBanner = ivCategoryBanner;
    }

    @NonNull
    public static ItemMmCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMmCategoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed to the category row.
        return inflateInternal(inflater, R.layout.item_mm_category, root, attachToRoot, component);
    }
}
