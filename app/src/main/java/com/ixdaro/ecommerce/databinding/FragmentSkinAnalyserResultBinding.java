/*
 * Holds typed handles for the skin analyser result screen: an action button, three images, a
 * results RecyclerView, title, subtitle and description texts, a nested binding for an included
 * skin scale item, and four value texts. The protected constructor receives every slot of the
 * layout, including a content layout, a guideline, an index text and a skin index layout, and
 * stores the thirteen members declared as fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSkinAnalyserResultBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final RecyclerView resultsRecyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * A nested binding rather than a view, so the included skin scale item's views are reached
     * through it.
     */
    @NonNull
    public final ItemSkinScaleBinding skinScaleBinding;
    /**
     * The four value texts are independent fields, each assigned from the constructor parameter of
     * the same name.
     */
    @NonNull
    public final TextView valueText1;
    @NonNull
    public final TextView valueText2;
    @NonNull
    public final TextView valueText3;
    @NonNull
    public final TextView valueText4;

    /**
     * Arguments are positional across nineteen view parameters, so a subclass that swaps two of
     * the same type, such as two TextViews, compiles but binds the wrong views.
     */
    protected FragmentSkinAnalyserResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button actionButton, ConstraintLayout contentLayout,
            ImageView headerImage, Guideline guideline, ImageView secondImage, ImageView thirdImage,
            RecyclerView resultsRecyclerView, TextView titleText, TextView subtitleText,
            TextView descriptionText, ItemSkinScaleBinding skinScaleBinding, TextView valueText1,
            TextView valueText2, TextView valueText3, TextView valueText4, TextView indexText1,
            LinearLayout skinIndexLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerImage = headerImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.resultsRecyclerView = resultsRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.skinScaleBinding = skinScaleBinding;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
    }
}
