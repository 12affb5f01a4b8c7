/*
 * Abstract binding for the fragment_best_price layout. It exposes the root ConstraintLayout, a
 * coin image, a best-price RecyclerView and a title TextView as final fields, and its static
 * methods inflate the layout and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentBestPriceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final ImageView imgCoin;
    @NonNull
    public final RecyclerView rvBestPriceInfo;
    @NonNull
    public final TextView txtGlammpointTitle;

    /**
     * Each view is assigned once. A subclass must pass them in root, image, list, title order.
     */
    protected FragmentBestPriceBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clMain, ImageView imgCoin, RecyclerView rvBestPriceInfo, TextView txtGlammpointTitle) {
        super(bindingComponent, root, localFieldCount);
        this.clMain = clMain;
        this.imgCoin = imgCoin;
        this.rvBestPriceInfo = rvBestPriceInfo;
        this.txtGlammpointTitle = txtGlammpointTitle;
    }

    @NonNull
    public static FragmentBestPriceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Delegates to inflateWithComponent with DataBindingUtil's default component.
        return inflateWithComponent(layoutInflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBestPriceBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // The container and attachToRoot go through unchanged, and the result for
        // fragment_best_price is cast to this class.
        return (FragmentBestPriceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_best_price, container, attachToRoot, component);
    }
}
