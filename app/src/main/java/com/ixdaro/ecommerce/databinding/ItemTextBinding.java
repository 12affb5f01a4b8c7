/*
 * Exposes six views of the item_text layout as final fields and inflates that layout: the root
 * LinearLayout, an inner LinearLayout, a TextView, an ImageView and two plain Views. inflate
 * forwards to inflateWithComponent, which calls ViewDataBinding.inflateInternal and casts the
 * returned binding to this class.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    @NonNull
    public final View line_pink;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llTextItem;
    @NonNull
    public final TextView tvItem;
    @NonNull
    public final View lineGreen;
    @NonNull
    public final android.widget.ImageView ivArrow;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * the views are stored unchanged.
     */
    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, View line_pink, LinearLayout rootLayout, LinearLayout llTextItem, TextView tvItem, View lineGreen, android.widget.ImageView ivArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line_pink = line_pink;
        this.rootLayout = rootLayout;
        this.llTextItem = llTextItem;
        this.tvItem = tvItem;
        this.lineGreen = lineGreen;
        this.ivArrow = ivArrow;
    }
    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTextBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast works only when the binding built for R.layout.item_text extends this class;
        // otherwise it throws ClassCastException.
        return ((ItemTextBinding)ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.item_text, root, attachToRoot, component));
    }
}
