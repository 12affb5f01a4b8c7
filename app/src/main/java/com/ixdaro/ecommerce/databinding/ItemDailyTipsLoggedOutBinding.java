/*
 * Declares three TextViews and a LinearLayout container for the logged-out daily tips layout, with
 * inflate methods that create the concrete binding from R.layout.item_daily_tips_logged_out. The
 * constructor stores each view in its field by argument position. A subclass passing the three
 * TextViews in a different order would bind them to the wrong fields without any error.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemDailyTipsLoggedOutBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final LinearLayout container;

    protected ItemDailyTipsLoggedOutBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView firstText, final TextView secondText, final TextView thirdText, final LinearLayout container) {
        // localFieldCount is the number of observable fields the superclass should track.
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.container = container;
    }

    @NonNull
    public static ItemDailyTipsLoggedOutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Uses DataBindingUtil's default component, which is null unless one was registered.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDailyTipsLoggedOutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object bindingComponent) {
        // Inflates the layout, attaches it to viewGroup only when attachToParent is true, and
        // casts the resulting binding to this type.
        return (ItemDailyTipsLoggedOutBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_daily_tips_logged_out, viewGroup, attachToParent, bindingComponent);
    }
}
