/*
 * Exposes the filter sheet's apply button, filter list, two divider views and three text actions
 * (apply, clear all and close) as final fields. A subclass sets these fields through the protected
 * constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCollectionFiltersBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final Button applyFilterButton;

    @NonNull
    public final RecyclerView filtersRecycler;

    @NonNull
    public final View titleDivider;

    @NonNull
    public final View titleDividerBottom;

    @NonNull
    public final TextView applyFilterText;

    @NonNull
    public final TextView clearAllFilterText;

    @NonNull
    public final TextView closeText;

    /**
     * The two barriers and the guideline are taken as arguments but not stored, so code using this
     * type can reach only the seven fields. All seven are assigned once here.
     */
    protected FragmentCollectionFiltersBottomSheetBinding(Object _bindingComponent, View _root
            , int _localFieldCount, Button applyFilterButton, Barrier buttonBarrier
            , Barrier filterTitleBarrier, Guideline guideline, RecyclerView filtersRecycler
            , View titleDivider, View titleDividerBottom, TextView applyFilterText
            , TextView clearAllFilterText, TextView closeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyFilterButton = applyFilterButton;
        this.filtersRecycler = filtersRecycler;
        this.titleDivider = titleDivider;
        this.titleDividerBottom = titleDividerBottom;
        this.applyFilterText = applyFilterText;
        this.clearAllFilterText = clearAllFilterText;
        this.closeText = closeText;
    }
}
