/*
 * Holds the icon and title views of the community chip tab layout and inflates that layout through
 * static factory methods. The three-argument inflate fills in the library's default binding
 * component and delegates to the four-argument one, which casts the base inflater's result to this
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCommunityChipTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    protected LayoutCommunityChipTabBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static LayoutCommunityChipTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCommunityChipTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed straight through, so with attachToRoot true the new
        // view is added to root.
        return (LayoutCommunityChipTabBinding)inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.layout_community_chip_tab, root, attachToRoot, bindingComponent);
    }

}
