/*
 * Abstract binding for the more offers layout that exposes the close image, offers list and title
 * text as public final fields. Both factory methods inflate R.layout.fragment_more_offers through
 * ViewDataBinding. inflate fills in the default DataBindingComponent before it delegates.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentMoreOffersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final RecyclerView offersList;

    @NonNull
    public final TextView moreOffersTitle;

    protected FragmentMoreOffersBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage, LinearLayout titleLayout, RecyclerView offersList, TextView moreOffersTitle) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.offersList = offersList;
        this.moreOffersTitle = moreOffersTitle;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. When it is false and root is
     * non-null, root only supplies layout parameters for the returned view.
     */
    @NonNull
    public static FragmentMoreOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMoreOffersBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object materialComponent) {
        return (FragmentMoreOffersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more_offers, root, attachToRoot, materialComponent);
    }
}
