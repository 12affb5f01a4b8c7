/*
 * Abstract binding for the level screen layout that exposes its views as public final fields for
 * callers to read directly. A subclass passes the views through the protected constructor, which
 * stores five of them. The static inflate methods build an instance from R.layout.fragment_level,
 * and the shorter form fills in the default binding component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final ImageView tickImage;

    /**
     * Each field is filled from the argument position the subclass uses, so the order of arguments
     * decides which view lands in which field.
     */
    protected FragmentLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView levelImage, ImageView tickImage, ConstraintLayout llSeekBar,
            SeekBar progressSeekBar, TextView aboutText, TextView descriptionText,
            TextView salesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelImage = levelImage;
        this.tickImage = tickImage;
        this.progressSeekBar = progressSeekBar;
        this.aboutText = aboutText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers that never set one still get
        // whatever default is registered, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its root. When
        // attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_level, root, attachToRoot, component);
    }
}
