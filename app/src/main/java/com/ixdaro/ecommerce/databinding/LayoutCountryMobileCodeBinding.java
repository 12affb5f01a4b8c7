/*
 * Holds the country card container, the country spinner and its label for the country mobile code
 * layout, each assigned once by the constructor from views a subclass has located. The root view
 * is not among these fields, and localFieldCount goes straight to the base class.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCountryMobileCodeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout countryCard;
    @NonNull
    public final AppCompatSpinner countrySpinner;
    @NonNull
    public final TextView countryLabel;

    protected LayoutCountryMobileCodeBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout countryCard
            , AppCompatSpinner countrySpinner
            , TextView countryLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countryCard = countryCard;
        this.countrySpinner = countrySpinner;
        this.countryLabel = countryLabel;
    }

}
