/*
 * Gives typed access to the views of the item_text_module_six layout: the root ConstraintLayout, a
 * background image, a RecyclerView, a description text view, an indicator text view and a title
 * LinearLayout. The static inflate methods inflate that layout resource through ViewDataBinding
 * and cast the result. A subclass constructor supplies views that were already found in the
 * inflated tree. Each view is stored in a final field, so the references cannot change once
 * construction ends.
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

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleSixBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final RecyclerView rvLooks;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvIndicator;

    @NonNull
    public final LinearLayout widgetTitleLayout;

    /**
     * Hands the component, root and observable-field count to ViewDataBinding, then assigns each
     * view to its final field. Only subclasses can call it.
     */
    protected ItemTextModuleSixBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout cl,
            AppCompatImageView ivBackground,
            RecyclerView rvLooks,
            TextView tvDescription,
            TextView tvIndicator,
            LinearLayout widgetTitleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivBackground = ivBackground;
        this.rvLooks = rvLooks;
        this.tvDescription = tvDescription;
        this.tvIndicator = tvIndicator;
        this.widgetTitleLayout = widgetTitleLayout;
    }

    @NonNull
    public static ItemTextModuleSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null, and delegates to the
        // four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextModuleSixBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // Inflates R.layout.item_text_module_six, attaching it to root only when attachToRoot is
        // true. The cast assumes the binding created for that layout is of this type.
        return (ItemTextModuleSixBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_text_module_six, root, attachToRoot,
                component
        );
    }

}
