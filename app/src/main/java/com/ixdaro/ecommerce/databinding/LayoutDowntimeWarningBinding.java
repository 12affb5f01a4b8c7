/*
 * Holds the downtime warning layout's icon, text and root ConstraintLayout, each assigned once in
 * the constructor from views a subclass has located. rootLayout is public here, so callers reach
 * the container through this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDowntimeWarningBinding extends ViewDataBinding {
    @NonNull
    public final ImageView warningIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView warningText;

    protected LayoutDowntimeWarningBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView warningIcon
            , ConstraintLayout rootLayout
            , TextView warningText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.warningIcon = warningIcon;
        this.rootLayout = rootLayout;
        this.warningText = warningText;
    }

}
