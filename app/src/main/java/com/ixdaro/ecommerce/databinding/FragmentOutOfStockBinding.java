/*
 * Declares the view handles for the out-of-stock layout and the static inflate methods that build
 * it. Callers use the three-argument inflate, which forwards to the four-argument form with the
 * default binding component. That form asks the data binding library to inflate
 * R.layout.fragment_out_of_stock and casts the result, so the subclass that fills these fields is
 * the one the library finds for that layout.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentOutOfStockBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOutOfStock;

    @NonNull
    public final android.widget.TextView tvClose;

    @NonNull
    public final android.widget.TextView tvOutOfStockLabel;

    @NonNull
    public final android.widget.TextView tvRemoveAll;


    /**
     * The LinearLayout argument is part of the signature that subclasses call but is stored in no
     * field, so callers reach only the list and the three text views.
     */
    protected FragmentOutOfStockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llOutOfStock
        , androidx.recyclerview.widget.RecyclerView rvOutOfStock
        , android.widget.TextView tvClose
        , android.widget.TextView tvOutOfStockLabel
        , android.widget.TextView tvRemoveAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOutOfStock = rvOutOfStock;
        this.tvClose = tvClose;
        this.tvOutOfStockLabel = tvOutOfStockLabel;
        this.tvRemoveAll = tvRemoveAll;
    }




    @NonNull
    public static FragmentOutOfStockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate here ends in this deprecated overload, which is the only place that names the
     * layout ID. The cast holds because inflateInternal returns the binding registered for this
     * layout.
     */
    @NonNull
    @Deprecated
    public static FragmentOutOfStockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOutOfStockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_out_of_stock, root, attachToRoot, component);
    }
}
