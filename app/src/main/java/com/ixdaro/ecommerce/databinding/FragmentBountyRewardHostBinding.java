/*
 * Holds the two included reward layouts of the bounty reward host fragment as
 * LayoutBountyRewardBinding fields. Both are set once through the protected constructor so callers
 * can reach each included layout's own views.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBountyRewardHostBinding extends ViewDataBinding {

    @NonNull
    public final LayoutBountyRewardBinding firstRewardLayout;

    @NonNull
    public final LayoutBountyRewardBinding secondRewardLayout;

    /**
     * Subclasses pass the title views first, then the two included bindings in first-then-second
     * order. Only the included bindings are kept as fields.
     */
    protected FragmentBountyRewardHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hostSubTitle, TextView hostTitle, LayoutBountyRewardBinding firstRewardLayout,
            LayoutBountyRewardBinding secondRewardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRewardLayout = firstRewardLayout;
        this.secondRewardLayout = secondRewardLayout;
    }
}
