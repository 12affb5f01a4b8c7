/*
 * Holds typed references to the views of the item_widget_shoppable_videos layout: title and
 * description texts, a RecyclerView framed by two separator Views, a view-all Button and the root
 * ConstraintLayout. The static inflate methods pass the layout resource to
 * ViewDataBinding.inflateInternal and cast the result to this type. A concrete subclass supplies
 * the views through the protected constructor, and the final fields keep them fixed afterwards.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemWidgetShoppableVideosBinding extends ViewDataBinding {
    @NonNull
    public final Button btnViewAllShoppable;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final View seperatorAboveRV;
    @NonNull
    public final View seperatorBelowRV;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order is button, root, list, separator above, separator below, description, title.
     * The two separators are plain Views and the two texts are TextViews, so swapping either pair
     * would compile but bind the wrong views.
     */
    protected ItemWidgetShoppableVideosBinding(Object obj, View view, int i, Button button, ConstraintLayout constraintLayout, RecyclerView recyclerView, View view2, View view3, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.btnViewAllShoppable = button;
        this.rootLayout = constraintLayout;
        this.rvProducts = recyclerView;
        this.seperatorAboveRV = view2;
        this.seperatorBelowRV = view3;
        this.tvDescription = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static ItemWidgetShoppableVideosBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent. When z is true the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWidgetShoppableVideosBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemWidgetShoppableVideosBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_widget_shoppable_videos, viewGroup, z, obj);
    }
}
