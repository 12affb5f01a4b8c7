/*
 * Connects the bounty reward fragment layout to the fields of FragmentBountyRewardBinding. The
 * static table gives ten views slot numbers 1 to 10. mapBindings fills an 11-entry array with the
 * root ConstraintLayout at slot 0, and the private constructor hands the views over in the
 * superclass's parameter order. With no variables or observables, the only state is dirtyFlags:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentBountyRewardBindingImpl extends FragmentBountyRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bounty_reward_scroll_view, 1);
        viewIds.put(R.id.bounty_reward_host_title, 2);
        viewIds.put(R.id.bounty_reward_host_sub_title, 3);
        viewIds.put(R.id.bounty_reward_widget, 4);
        viewIds.put(R.id.bounty_reward_empty_state_layout, 5);
        viewIds.put(R.id.bounty_reward_empty_state_bg, 6);
        viewIds.put(R.id.bounty_reward_empty_state_image, 7);
        viewIds.put(R.id.bounty_reward_empty_state_title, 8);
        viewIds.put(R.id.bounty_reward_empty_state_description, 9);
        viewIds.put(R.id.bounty_reward_empty_state_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 makes the binding count as pending from construction onward.
     */
    private long dirtyFlags = -1L;

    public FragmentBountyRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot (10) plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    private FragmentBountyRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order. The empty-state background at slot 6 comes first
        // because emptyStateBg is the first view parameter, and the scroll view at slot 1 comes
        // ninth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.ixdaro.ecommerce.common.bounty.BountyButton) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Slot 0 holds the root layout found by mapBindings. Its tag is cleared next, and
        // setRootTag stores this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures a first rebind is scheduled right after the views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to run. Clearing the flag is the whole rebind, and hasPendingBindings
            // then reports false.
            this.dirtyFlags = 0;
        }
    }
}
