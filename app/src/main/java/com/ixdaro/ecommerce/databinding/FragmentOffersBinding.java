/*
 * Exposes the views of the offers layout as final fields: the active offer list, a progress bar,
 * an image, two texts and a ConstraintLayout Group, which sets visibility for the views it
 * references. A subclass resolves each view and passes it to the protected constructor. Callers
 * get an instance through the static inflate methods.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentOffersBinding extends ViewDataBinding {
    /**
     * Changing this Group's visibility applies to every view the Group references in the layout.
     */
    @NonNull
    public final Group grpNoOffer;

    @NonNull
    public final ImageView imgLadyWithCanvas;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvActiveOffers;

    @NonNull
    public final TextView txtNoOfferAvailable;

    @NonNull
    public final TextView txtUhOh;

    protected FragmentOffersBinding(Object bindingComponent, View root, int localFieldCount, Group grpNoOffer, ImageView imgLadyWithCanvas, ProgressBar progressBar, RecyclerView rvActiveOffers, TextView txtNoOfferAvailable, TextView txtUhOh) {
        super(bindingComponent, root, localFieldCount);
        this.grpNoOffer = grpNoOffer;
        this.imgLadyWithCanvas = imgLadyWithCanvas;
        this.progressBar = progressBar;
        this.rvActiveOffers = rvActiveOffers;
        this.txtNoOfferAvailable = txtNoOfferAvailable;
        this.txtUhOh = txtUhOh;
    }

    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root provides layout parameters but the inflated view is not
        // added to it.
        return (FragmentOffersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, bindingComponent);
    }
}
