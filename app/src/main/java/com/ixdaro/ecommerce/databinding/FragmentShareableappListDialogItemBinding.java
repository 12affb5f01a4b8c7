/*
 * Holds typed handles for one row of the shareable app list: its root LinearLayout and a logo
 * image. The protected constructor also receives the row's TextView slot, but stores only the root
 * and the logo.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShareableappListDialogItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView logoImage;

    protected FragmentShareableappListDialogItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout rootLayout, ImageView logoImage,
            TextView appTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
    }
}
