/*
 * Declares the abstract binding for the life-stage layout, which holds ten view references that
 * its generated subclass passes in from the mapped bindings array. The static inflate methods
 * build the layout through ViewDataBinding.inflateInternal and cast the result to this type, with
 * the three-argument form supplying the default component to the four-argument form. Callers
 * therefore reach the concrete subclass through inflation and only use the public fields below.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Base class for the life-stage selection layout with ten exposed views.
 */
public abstract class FragmentParentingLifestageBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once by the constructor, so a binding never switches to a
     * different view after it is created.
     */
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivParent;

    @NonNull
    public final android.widget.ImageView ivPregnant;

    @NonNull
    public final android.widget.TextView tvAmpersand;

    @NonNull
    public final android.widget.TextView tvParent;

    @NonNull
    public final android.widget.TextView tvPolicy;

    @NonNull
    public final android.widget.TextView tvPregnant;

    @NonNull
    public final android.widget.TextView tvSkip;

    /**
     * tvTerms and tvPolicy are filled from slots 9 and 10 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.TextView tvTerms;

    @NonNull
    public final android.widget.TextView tvTitle;


    /**
     * Argument order is alphabetical and differs from slot order; the subclass maps each slot to
     * its argument.
     */
    protected FragmentParentingLifestageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivParent
        , android.widget.ImageView ivPregnant
        , android.widget.TextView tvAmpersand
        , android.widget.TextView tvParent
        , android.widget.TextView tvPolicy
        , android.widget.TextView tvPregnant
        , android.widget.TextView tvSkip
        , android.widget.TextView tvTerms
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored unchanged. Within the three ImageView and seven TextView
        // arguments, a swapped slot in the subclass would pass every cast and silently put a view
        // in the wrong field.
        this.ivBack = ivBack;
        this.ivParent = ivParent;
        this.ivPregnant = ivPregnant;
        this.tvAmpersand = tvAmpersand;
        this.tvParent = tvParent;
        this.tvPolicy = tvPolicy;
        this.tvPregnant = tvPregnant;
        this.tvSkip = tvSkip;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
    }




    @NonNull
    public static FragmentParentingLifestageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload is the route that passes the default component; this one takes
     * the component directly.
     */
    @NonNull
    @Deprecated
    public static FragmentParentingLifestageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while R.layout.fragment_parenting_lifestage maps to this type.
        return (FragmentParentingLifestageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parenting_lifestage, root, attachToRoot, component);
    }
}
