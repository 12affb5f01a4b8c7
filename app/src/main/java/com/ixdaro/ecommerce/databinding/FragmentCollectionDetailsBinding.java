/*
 * Holds the filter button and collection list of a collection details screen as final fields. A
 * subclass sets them once through the protected constructor, and this type offers no static
 * inflate method.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentCollectionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton filterButton;

    @NonNull
    public final RecyclerView collectionRecycler;

    protected FragmentCollectionDetailsBinding(Object _bindingComponent, View _root
            , int _localFieldCount, FloatingActionButton filterButton, RecyclerView collectionRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterButton = filterButton;
        this.collectionRecycler = collectionRecycler;
    }
}
