/*
 * Locates the bounty rewards views by id and fills the superclass fields with them, keeping the
 * root ConstraintLayout in its own private field. The constructor maps the tree, clears the root
 * tag, registers the binding on the root and schedules a first rebind. With no variables or
 * observed fields, that rebind only clears the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public class LayoutBountyRewardsBindingImpl extends LayoutBountyRewardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids go to slots 1 to 5; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.bounty_reward_view_1, 1);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.bounty_reward_image, 2);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.bounty_reward_progress, 3);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.bounty_reward_count, 4);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.bounty_reward_title, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public LayoutBountyRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five mapped ids; for example, bounty_reward_count lands in
        // slot 4 and is cast to TickerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBountyRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order, so slot 4 comes
        // first.
        super(bindingComponent, root, 0
                , (TickerView) bindings[4]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[5]
                , (View) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit so hasPendingBindings reports true until executeBindings runs.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
