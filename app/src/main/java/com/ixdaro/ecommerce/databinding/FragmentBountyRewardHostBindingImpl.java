/*
 * Connects the host fragment layout, whose NestedScrollView root contains a ConstraintLayout that
 * includes layout_bounty_reward twice. The static tables put the two includes at slots 2 and 3
 * inside slot 1, and the title views at slots 4 and 5. mapBindings builds child bindings for the
 * includes, and the constructor registers them as contained bindings. Invalidation, pending checks
 * and execution are all forwarded to both children. A change reported by either child sets that
 * child's own bit in dirtyFlags.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentBountyRewardHostBindingImpl extends FragmentBountyRewardHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Sized for all 6 slots. setIncludes(1, …) declares the includes as children of the slot-1
        // layout, with the first at slot 2 and the second at slot 3, each inflated from
        // layout_bounty_reward.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"layout_bounty_reward", "layout_bounty_reward"},
                new int[]{2, 3},
                new int[]{R.layout.layout_bounty_reward, R.layout.layout_bounty_reward});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bounty_reward_host_title, 4);
        viewIds.put(R.id.bounty_reward_host_sub_title, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public FragmentBountyRewardHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, content layout 1, includes 2 and 3, host title 4 and subtitle 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private FragmentBountyRewardHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the first child is local field 0 and the
        // second is 1, which onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.ixdaro.ecommerce.databinding.LayoutBountyRewardBinding) bindings[2]
            , (com.ixdaro.ecommerce.databinding.LayoutBountyRewardBinding) bindings[3]
            );
        // Registers each child with this binding as its container, so a rebind a child requests is
        // routed through this binding.
        setContainedBinding(this.firstRewardLayout);
        setContainedBinding(this.secondRewardLayout);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit above the two child bits (0x1, 0x2). Setting it alone still makes
            // dirtyFlags nonzero. Both children are then invalidated too, so the whole tree
            // rebinds.
            dirtyFlags = 0x4L;
        }
        firstRewardLayout.invalidateAll();
        secondRewardLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work. This binding's flag is checked
        // first under the lock.
        if (firstRewardLayout.hasPendingBindings()) {
            return true;
        }
        if (secondRewardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        // Ids match the constructor's count of 2: 0 is the first included binding and 1 the
        // second. Any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstRewardLayout((com.ixdaro.ecommerce.databinding.LayoutBountyRewardBinding) variable, bindingIndex);
            case 1 :
                return onChangeSecondRewardLayout((com.ixdaro.ecommerce.databinding.LayoutBountyRewardBinding) variable, bindingIndex);
        }
        return false;
    }
    private boolean onChangeFirstRewardLayout(LayoutBountyRewardBinding FirstRewardLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty, setting bit 0x1. Any other field id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondRewardLayout(LayoutBountyRewardBinding SecondRewardLayout, int fieldId) {
        // Same rule as for the first child, but using bit 0x2, so the two children's changes stay
        // distinguishable in dirtyFlags.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run. A change that arrives during child
            // execution sets a bit again and leaves work pending.
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn, first then second, so both are current when
        // this returns.
        ViewDataBinding.executeBindingsOn(firstRewardLayout);
        ViewDataBinding.executeBindingsOn(secondRewardLayout);
    }
}
