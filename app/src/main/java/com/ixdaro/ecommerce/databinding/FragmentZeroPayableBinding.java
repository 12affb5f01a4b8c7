/*
 * Declares the abstract binding for the zero-payable layout. The protected constructor stores four
 * of the views the subclass passes in, and the static inflate methods build an instance by having
 * the data binding runtime inflate fragment_zero_payable.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Base binding for the zero-payable layout with an image and two text lines.
 */
public abstract class FragmentZeroPayableBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * Declared as ConstraintLayout, so whatever view fills this field must be that class.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Both text fields are final and public; this class declares no variables, so callers set
     * their text directly.
     */
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * The guideline argument is accepted but kept in no field.
     */
    protected FragmentZeroPayableBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline guideline, ImageView imageView,
            ConstraintLayout containerLayout, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; the binding is returned either
     * way.
     */
    @NonNull
    public static FragmentZeroPayableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated yet still the path inflate takes; the component may be null, as its annotation
     * allows.
     */
    @Deprecated
    @NonNull
    public static FragmentZeroPayableBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only while fragment_zero_payable is bound by this class.
        return (FragmentZeroPayableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zero_payable, root, attachToRoot, component);
    }
}
