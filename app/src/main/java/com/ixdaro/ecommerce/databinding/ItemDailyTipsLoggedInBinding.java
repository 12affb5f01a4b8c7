/*
 * Exposes the child-widget RecyclerView and a LinearLayout title container of the logged-in daily
 * tips layout, plus inflate methods that build the concrete binding from
 * R.layout.item_daily_tips_logged_in. Both overloads end in ViewDataBinding.inflateInternal, and
 * the three-argument form supplies the default component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemDailyTipsLoggedInBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvChildWidget;
    @NonNull
    public final LinearLayout widgetTitle;

    protected ItemDailyTipsLoggedInBinding(final Object bindingComponent, final View view, final int localFieldCount, final RecyclerView rvChildWidget, final LinearLayout widgetTitle) {
        // Passes the field count up and keeps both views in their public fields.
        super(bindingComponent, view, localFieldCount);
        this.rvChildWidget = rvChildWidget;
        this.widgetTitle = widgetTitle;
    }

    @NonNull
    public static ItemDailyTipsLoggedInBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDailyTipsLoggedInBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object bindingComponent) {
        // Returns the inflated layout's binding cast to this type; the view is added to viewGroup
        // only when attachToParent is true.
        return (ItemDailyTipsLoggedInBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_daily_tips_logged_in, viewGroup, attachToParent, bindingComponent);
    }
}
