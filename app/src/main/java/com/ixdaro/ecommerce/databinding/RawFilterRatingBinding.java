/*
 * Abstract data binding for one row of a rating filter: a custom rating bar, a selection radio
 * button and a title text. The constructor stores the three views as public fields. The static
 * inflate methods build the binding from the raw_filter_rating layout through
 * ViewDataBinding.inflateInternal.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;

public abstract class RawFilterRatingBinding extends ViewDataBinding {

    @NonNull
    public final CustomRatingBarView ratingBar;

    @NonNull
    public final MaterialRadioButton selectionButton;

    @NonNull
    public final AppCompatTextView titleText;

    protected RawFilterRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomRatingBarView rating
            , MaterialRadioButton rdobtnRatingSel
            , AppCompatTextView txtvwRatingTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = rating;
        this.selectionButton = rdobtnRatingSel;
        this.titleText = txtvwRatingTitle;
    }

    @NonNull
    public static RawFilterRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component that DataBindingUtil returns, then goes
        // through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RawFilterRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root is used
        // only for layout parameters, and it may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raw_filter_rating, root, attachToRoot, component);
    }
}
