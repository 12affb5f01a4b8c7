/*
 * Exposes the views of the fragment_each_make_up layout: a RecyclerView, a SwipeRefreshLayout, a
 * loader, a flash-sale frame and a no-result panel with a clear button. It also exposes a nested
 * FilterSortFragmentBinding for an included filter/sort layout. The static methods inflate the
 * layout through ViewDataBinding with an optional component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentEachMakeUpBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnClear;
    @NonNull
    public final RecyclerView eachMakeupRecyclerview;
    /**
     * This is a child binding for the included filter_sort_fragment layout, and its pending
     * bindings are executed from the parent's binding pass.
     */
    @NonNull
    public final FilterSortFragmentBinding filterSort;
    @NonNull
    public final FrameLayout flFlashSale;
    @NonNull
    public final LinearLayout layoutNoResult;
    @NonNull
    public final ProgressBar productLoader;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final AppCompatTextView tvModifyDesc;
    @NonNull
    public final AppCompatTextView tvNoResult;

    /**
     * recyclerViewProgress is received but not stored. localFieldCount is 1 from the
     * implementation, because the included binding is observed as a local field.
     */
    protected FragmentEachMakeUpBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton btnClear, RecyclerView eachMakeupRecyclerview, FilterSortFragmentBinding filterSort, FrameLayout flFlashSale, LinearLayout layoutNoResult, ProgressBar productLoader, ProgressBar recyclerViewProgress, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView tvModifyDesc, AppCompatTextView tvNoResult) {
        super(bindingComponent, root, localFieldCount);
        this.btnClear = btnClear;
        this.eachMakeupRecyclerview = eachMakeupRecyclerview;
        this.filterSort = filterSort;
        this.flFlashSale = flFlashSale;
        this.layoutNoResult = layoutNoResult;
        this.productLoader = productLoader;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvModifyDesc = tvModifyDesc;
        this.tvNoResult = tvNoResult;
    }

    @NonNull
    public static FragmentEachMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEachMakeUpBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEachMakeUpBinding)ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.fragment_each_make_up, root, attachToRoot, bindingComponent);
    }
}
