/*
 * Holds the views of the bundle product shade selection layout: two text views, a root
 * ConstraintLayout, a RecyclerView of shades and a separator. It also offers static inflate
 * methods. The three-argument inflate supplies DataBindingUtil's default component and delegates
 * to the four-argument form. That form inflates fragment_bundle_product_shade_selection through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentBundleProductShadeSelectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView shadeList;

    @NonNull
    public final View separatorView;

    /**
     * Each view is stored once in a final field. Callers must pass them in this parameter order.
     */
    protected FragmentBundleProductShadeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, TextView secondText, ConstraintLayout rootLayout, RecyclerView shadeList,
            View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.rootLayout = rootLayout;
        this.shadeList = shadeList;
        this.separatorView = separatorView;
    }

    @NonNull
    public static FragmentBundleProductShadeSelectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component the app registered with DataBindingUtil, which may be
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that supply a binding component directly. New code can use the
     * three-argument form.
     */
    @Deprecated
    @NonNull
    public static FragmentBundleProductShadeSelectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for this
        // layout id. With attachToRoot false, a non-null root only supplies layout parameters.
        return (FragmentBundleProductShadeSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bundle_product_shade_selection, root, attachToRoot, component);
    }
}
