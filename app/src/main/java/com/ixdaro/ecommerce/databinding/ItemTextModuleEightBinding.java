/*
 * Holds six views of the item_text_module_eight layout as final fields set once in the
 * constructor, and inflates that layout. The views are a ConstraintLayout, an AppCompatImageView,
 * an Indicator, a RecyclerView, a TextView and a LinearLayout. Both inflate paths end in
 * ViewDataBinding.inflateInternal, which builds the view tree, locates the views and returns the
 * binding cast to this class. Callers then read the fields directly; nothing here binds data to
 * them.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.common.utility.Indicator;

public abstract class ItemTextModuleEightBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final Indicator indicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Each argument lands in the field of the same name, and _localFieldCount goes to
     * ViewDataBinding, which sizes its observed-field table from it.
     */
    protected ItemTextModuleEightBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, AppCompatImageView imageView, Indicator indicator, RecyclerView recyclerView, TextView textView, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.linearLayout = linearLayout;
    }
    @NonNull
    public static ItemTextModuleEightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTextModuleEightBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The signature allows a null component. If root is null, the view is returned unattached
        // whatever attachToRoot says.
        return ((ItemTextModuleEightBinding)ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.item_text_module_eight, root, attachToRoot, component));
    }
}
