/*
 * Abstract binding for the pregnant life-stage form layout. It exposes nine public final fields:
 * title, subtitle, weeks and max-weeks texts, an image, a back button, a Material Slider for
 * weeks, a submit button, and the binding of an included progress_view_center layout. The
 * protected constructor only stores what a subclass passes. The static inflate methods create the
 * binding from R.layout.fragment_lifestage_pregnant, and the short form supplies the default
 * component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.ixdaro.ecommerce.R;

public abstract class FragmentLifestagePregnantBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView image;

    /**
     * This field is a nested binding, not a view. The subclass observes it and cascades
     * invalidation and execution into it.
     */
    @NonNull
    public final ProgressViewCenterBinding progressView;

    /**
     * Material Slider, whose views the subclass takes from slot 7 (sb_weeks_pregnant).
     */
    @NonNull
    public final Slider weeksSlider;

    @NonNull
    public final TextView maxWeeksText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView weeksPregnantText;

    /**
     * The subclass passes _localFieldCount 1, which reserves an observable slot for progressView.
     */
    protected FragmentLifestagePregnantBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button submitButton, ImageView backButton, ImageView image,
            ProgressViewCenterBinding progressView, Slider weeksSlider, TextView maxWeeksText,
            TextView subtitleText, TextView titleText, TextView weeksPregnantText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.image = image;
        this.progressView = progressView;
        this.weeksSlider = weeksSlider;
        this.maxWeeksText = maxWeeksText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.weeksPregnantText = weeksPregnantText;
    }

    @NonNull
    public static FragmentLifestagePregnantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLifestagePregnantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its attached binding. With attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lifestage_pregnant, root, attachToRoot,
                component);
    }
}
