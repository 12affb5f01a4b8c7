/*
 * Holds typed references to two parallel groups, concern and ingredients, each with a container,
 * an image, a text and a chip group, plus the root ConstraintLayout. All nine are set once in the
 * constructor from views a subclass has located. They are public and final, so callers reach the
 * views directly.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class LayoutConcernIngredientsBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup concernChips;
    @NonNull
    public final ChipGroup ingredientsChips;
    @NonNull
    public final ImageView concernImage;
    @NonNull
    public final ImageView ingredientsImage;
    @NonNull
    public final TextView concernText;
    @NonNull
    public final TextView ingredientsText;
    @NonNull
    public final ConstraintLayout concernView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout ingredientsView;

    /**
     * Parameter order is fixed, with concern before ingredients within each widget type. Swapping
     * two same-typed arguments would compile but mix up the views.
     */
    protected LayoutConcernIngredientsBinding(Object bindingComponent, View root, int localFieldCount
            , ChipGroup concernChips
            , ChipGroup ingredientsChips
            , ImageView concernImage
            , ImageView ingredientsImage
            , TextView concernText
            , TextView ingredientsText
            , ConstraintLayout concernView
            , ConstraintLayout rootLayout
            , ConstraintLayout ingredientsView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.concernChips = concernChips;
        this.ingredientsChips = ingredientsChips;
        this.concernImage = concernImage;
        this.ingredientsImage = ingredientsImage;
        this.concernText = concernText;
        this.ingredientsText = ingredientsText;
        this.concernView = concernView;
        this.rootLayout = rootLayout;
        this.ingredientsView = ingredientsView;
    }

}
