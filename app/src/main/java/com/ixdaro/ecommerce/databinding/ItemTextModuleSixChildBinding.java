/*
 * Provides typed references to the views of the item_text_module_six_child layout: the root
 * ConstraintLayout named looksContainer, product and flag images, a share LinearLayout, and
 * category, date, share and earn text views. The static inflate methods inflate that layout
 * through ViewDataBinding and cast the result to this type. A subclass constructor passes in views
 * already found in the tree. The views are then held in final fields for direct use by whoever
 * fills the item.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleSixChildBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivProductFlag;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final ConstraintLayout looksContainer;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEarn;

    @NonNull
    public final TextView tvShareAnd;

    /**
     * Only subclasses call this. It passes the component, root view and observable-field count up
     * to ViewDataBinding, then sets the final view fields. Parameter order matters, because the
     * subclass passes views by position.
     */
    protected ItemTextModuleSixChildBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivProductFlag,
            LinearLayout llShare,
            ConstraintLayout looksContainer,
            ImageView productImage,
            TextView tvCategory,
            TextView tvDate,
            TextView tvEarn,
            TextView tvProductName,
            TextView tvShareAnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductFlag = ivProductFlag;
        this.llShare = llShare;
        this.looksContainer = looksContainer;
        this.productImage = productImage;
        this.tvCategory = tvCategory;
        this.tvDate = tvDate;
        this.tvEarn = tvEarn;
        this.tvShareAnd = tvShareAnd;
    }

    @NonNull
    public static ItemTextModuleSixChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which stays null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextModuleSixChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // Inflates R.layout.item_text_module_six_child, attaching it to root only when
        // attachToRoot is true. The cast assumes the binding made for that layout is of this type.
        return (ItemTextModuleSixChildBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_text_module_six_child, root, attachToRoot,
                component
        );
    }

}
