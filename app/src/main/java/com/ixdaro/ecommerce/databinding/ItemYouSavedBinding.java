/*
 * Holds typed references to the views of the item_you_saved layout: a divider View, the root
 * LinearLayout, an amount text and a description text. The static inflate methods pass the layout
 * resource to ViewDataBinding.inflateInternal and cast the result. A concrete subclass supplies
 * the views through the protected constructor.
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

import com.ixdaro.ecommerce.R;

public abstract class ItemYouSavedBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDescription;

    /**
     * Amount comes before description. Both are TextViews, so swapping them would compile but mix
     * up the two fields.
     */
    protected ItemYouSavedBinding(Object obj, View view, int i, View view2, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.line = view2;
        this.rootLayout = linearLayout;
        this.tvAmount = textView;
        this.tvDescription = textView2;
    }

    @NonNull
    public static ItemYouSavedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent. When z is true the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYouSavedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemYouSavedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_you_saved, viewGroup, z, obj);
    }
}
