/*
 * Holds typed handles to the views of the fragment_shade_picker layout: a close button, the root
 * RelativeLayout, a RecyclerView of shades, two text views and a divider. The static inflate
 * methods inflate R.layout.fragment_shade_picker through ViewDataBinding.inflateInternal and cast
 * the result to this type. A concrete subclass fills the public fields through the protected
 * constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentShadePickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView shadeRecyclerView;
    @NonNull
    public final TextView colorShadeText;
    @NonNull
    public final TextView selectOptionText;
    @NonNull
    public final View divider;

    /**
     * Views arrive positionally and already cast, so the parameter order must match the subclass
     * call exactly; _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentShadePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, RelativeLayout shadeInfoLayout, RelativeLayout rootLayout,
            RecyclerView shadeRecyclerView, TextView colorShadeText, TextView selectOptionText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.shadeRecyclerView = shadeRecyclerView;
        this.colorShadeText = colorShadeText;
        this.selectOptionText = selectOptionText;
        this.divider = divider;
    }

    /**
     * Uses DataBindingUtil's default component, so callers need no component of their own. With a
     * null root the inflated tree is not attached anywhere.
     */
    @NonNull
    public static FragmentShadePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShadePickerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.fragment_shade_picker is bound to this class or a
        // subclass; any other binding type would throw ClassCastException here.
        return (FragmentShadePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shade_picker, root, attachToRoot, component);
    }
}
