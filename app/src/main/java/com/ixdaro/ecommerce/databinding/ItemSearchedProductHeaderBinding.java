/*
 * Holds the query text and the product-count text of a search results header. It inflates
 * R.layout.item_searched_product_header into a binding that carries both.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemSearchedProductHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView noOfProductsText;
    @NonNull
    public final TextView queryText;
    /**
     * Stores the two text views located by a subclass. The count is passed to the parent as is.
     */
    protected ItemSearchedProductHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView noOfProductsText
        , TextView queryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noOfProductsText = noOfProductsText;
        this.queryText = queryText;
    }
    @NonNull
    public static ItemSearchedProductHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchedProductHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout and returns its binding. The view joins root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_searched_product_header, root, attachToRoot, component);
    }
}
