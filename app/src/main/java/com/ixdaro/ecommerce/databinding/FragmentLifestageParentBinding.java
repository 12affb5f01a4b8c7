/*
 * Abstract binding for the parent life-stage form layout. It exposes nine public final fields:
 * title and subtitle texts, an image, a back button, the name and Dob edits, a gender text, a
 * submit button, and the binding of an included progress_view_center layout. The protected
 * constructor only stores what a subclass passes in. The static inflate methods create the binding
 * from R.layout.fragment_lifestage_parent, and the short form supplies the default component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentLifestageParentBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText babyNameEdit;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView image;

    /**
     * This field is a nested binding rather than a plain view. The subclass observes it and passes
     * invalidation and execution down to it.
     */
    @NonNull
    public final ProgressViewCenterBinding progressView;

    @NonNull
    public final EditText babyDobEdit;

    @NonNull
    public final TextView babyGenderText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The subclass
     * passes 1 so that progressView can be watched.
     */
    protected FragmentLifestageParentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button submitButton, EditText babyNameEdit, ImageView backButton,
            ImageView image, ProgressViewCenterBinding progressView, EditText babyDobEdit,
            TextView babyGenderText, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.babyNameEdit = babyNameEdit;
        this.backButton = backButton;
        this.image = image;
        this.progressView = progressView;
        this.babyDobEdit = babyDobEdit;
        this.babyGenderText = babyGenderText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentLifestageParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLifestageParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding attached to its root. With attachToRoot
        // false, root only provides layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lifestage_parent, root, attachToRoot,
                component);
    }
}
