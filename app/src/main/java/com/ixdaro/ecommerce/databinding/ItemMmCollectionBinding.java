/*
 * Gives typed, non-null access to the three views of the item_mm_collection layout, an image view
 * and two text views, and inflates that layout into a binding. inflate passes the default binding
 * component on to inflateWithComponent, which passes the layout id to inflateInternal. The
 * concrete subclass locates the views and passes them through the protected constructor.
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

public abstract class ItemMmCollectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final TextView tvViewNow;

    protected ItemMmCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBackground, TextView tvCategoryName, TextView tvViewNow) {
        // The field count lets the base class size its watchers for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.tvCategoryName = tvCategoryName;
        this.tvViewNow = tvViewNow;
    }

    @NonNull
    public static ItemMmCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned view itself.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMmCollectionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the concrete binding the framework builds and returns.
        return inflateInternal(inflater, R.layout.item_mm_collection, root, attachToRoot, component);
    }
}
