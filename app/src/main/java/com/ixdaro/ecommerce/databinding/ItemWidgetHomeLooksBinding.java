/*
 * Holds final typed references to the views of the item_widget_home_looks layout, so callers can
 * reach them without findViewById. The static inflate methods are the entry point. The
 * three-argument form supplies the default binding component and delegates to the four-argument
 * form, which passes the layout id to ViewDataBinding.inflateInternal and casts the result. The
 * view fields are set once, by the protected constructor that a concrete subclass calls with views
 * already found in the inflated tree.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemWidgetHomeLooksBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    protected ItemWidgetHomeLooksBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, LinearLayout shareLayout, ConstraintLayout rootLayout, TextView description, TextView earnText, TextView shareText, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = image;
        this.rootLayout = rootLayout;
        this.tvDescription = description;
        this.tvTitle = title;
    }

    @NonNull
    public static ItemWidgetHomeLooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWidgetHomeLooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id being registered to a subclass of this type.
        return (ItemWidgetHomeLooksBinding)inflateInternal(inflater, R.layout.item_widget_home_looks, root, attachToRoot, component);
    }
}
