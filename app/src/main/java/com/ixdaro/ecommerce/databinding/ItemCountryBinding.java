/*
 * Holds the flag image and country name views of a country row; the subclass supplies them from
 * the mapped view array.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCountryBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivCountryFlag;
    @NonNull
    public final TextView tvCountryName;

    protected ItemCountryBinding(Object bindingComponent, View view, int localFieldCount, CircleImageView circleImageView, TextView textView) {
        // The field count goes to the superclass, and the two views are kept in the public fields
        // as given.
        super(bindingComponent, view, localFieldCount);
        this.ivCountryFlag = circleImageView;
        this.tvCountryName = textView;
    }
}
