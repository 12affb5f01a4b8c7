/*
 * Provides final typed fields for the item_widget_pdp_shoppable_videos layout: a root
 * ConstraintLayout, a RecyclerView, two separator Views and two text views. Inflation runs from
 * the three-argument inflate, which adds the default binding component, through the four-argument
 * form to inflateInternal with this layout id. A concrete subclass then hands the located views to
 * the protected constructor, which stores each one once.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemWidgetPdpShoppableVideosBinding extends ViewDataBinding {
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
     * Arguments are positional, and the two separator Views share a type, so passing them in the
     * wrong order would compile yet swap above and below.
     */
    protected ItemWidgetPdpShoppableVideosBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, RecyclerView rvProducts, View seperatorAboveRV, View seperatorBelowRV, TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.rvProducts = rvProducts;
        this.seperatorAboveRV = seperatorAboveRV;
        this.seperatorBelowRV = seperatorBelowRV;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemWidgetPdpShoppableVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWidgetPdpShoppableVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWidgetPdpShoppableVideosBinding)inflateInternal(inflater, R.layout.item_widget_pdp_shoppable_videos, root, attachToRoot, component);
    }
}
