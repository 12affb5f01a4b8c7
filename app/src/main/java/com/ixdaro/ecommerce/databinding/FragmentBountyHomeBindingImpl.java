/*
 * Binds the bounty home layout, which includes layout_bounty_rewards three times as nested
 * bindings beside guidelines, a barrier and two fragment containers. The three nested bindings are
 * made contained bindings and are watched as three local fields, so a change one reports sets bit
 * 0x1, 0x2 or 0x4 in mDirtyFlags, while invalidateAll sets 0x8. invalidateAll, hasPendingBindings
 * and executeBindings each pass through to the three nested bindings, so this binding reads as
 * clean only when its own flags and all three children are clean. Flag access holds the instance
 * lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class FragmentBountyHomeBindingImpl extends FragmentBountyHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 matches the mapBindings array size; setIncludes on the root (index 0) marks slots
        // 1, 2 and 3 as bindings for an included layout_bounty_rewards rather than plain views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"layout_bounty_rewards", "layout_bounty_rewards", "layout_bounty_rewards"}
            , new int[] {1, 2, 3}
            , new int[] {R.layout.layout_bounty_rewards, R.layout.layout_bounty_rewards, R.layout.layout_bounty_rewards});
        // Views with ids take slots 4 to 10, after the three included bindings, for 11 slots in
        // all with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bounty_home_vertical_guideline_1, 4);
        sViewsWithIds.put(R.id.bounty_home_vertical_guideline_2, 5);
        sViewsWithIds.put(R.id.bounty_home_vertical_guideline_3, 6);
        sViewsWithIds.put(R.id.bounty_home_vertical_guideline_4, 7);
        sViewsWithIds.put(R.id.bounty_home_barrier_1, 8);
        sViewsWithIds.put(R.id.bounty_state_container, 9);
        sViewsWithIds.put(R.id.child_fragment_container, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bits 0-2: an included rewards layout changed, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public FragmentBountyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View rootView) {
        this(root, rootView, mapBindings(root, rootView, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBountyHomeBindingImpl(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        // The 3 is the count of watched local fields, one per nested binding; rewardsLayout1 comes
        // from slot 3 while rewardsLayout2 and rewardsLayout3 come from slots 1 and 2.
        super(root, rootView, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding) bindings[3]
            , (com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding) bindings[1]
            , (com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            );
        // Once this binding is their container, the nested bindings send rebind requests through
        // it instead of scheduling their own.
        setContainedBinding(this.rewardsLayout1);
        setContainedBinding(this.rewardsLayout2);
        setContainedBinding(this.rewardsLayout3);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any pending per-include bits, which the children's own
                // invalidateAll calls below replace.
                mDirtyFlags = 0x8L;
        }
        // Invalidating each nested binding makes sure its views are rebound when executeBindingsOn
        // runs it in the next pass.
        rewardsLayout2.invalidateAll();
        rewardsLayout3.invalidateAll();
        rewardsLayout1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first; the children are then asked outside it in
        // the order 2, 3, 1, and the first one pending returns true.
        if (rewardsLayout2.hasPendingBindings()) {
            return true;
        }
        if (rewardsLayout3.hasPendingBindings()) {
            return true;
        }
        if (rewardsLayout1.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which nested binding reported: 0, 1 and 2 go to rewardsLayout1, 2 and
        // 3, and any other id returns false, so the base class does not rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardsLayout1((com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding) object, fieldId);
            case 1 :
                return onChangeRewardsLayout2((com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding) object, fieldId);
            case 2 :
                return onChangeRewardsLayout3((com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardsLayout1(com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding RewardsLayout1, int fieldId) {
        // fieldId 0 is the data binding id for all properties, and only it marks the include
        // dirty; with flags at 0, fieldId 0 leaves them at 0x1 and returns true, while fieldId 7
        // leaves them at 0 and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardsLayout2(com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding RewardsLayout2, int fieldId) {
        // Same rule as the first include, but on bit 0x2, so a change in rewardsLayout2 alone
        // leaves flags at 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardsLayout3(com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding RewardsLayout3, int fieldId) {
        // Same rule on bit 0x4; if all three includes report fieldId 0 the bits combine to 0x7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their pass
            // sets a fresh bit for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work now, inside this pass, in the
        // order 2, 3, 1.
        executeBindingsOn(rewardsLayout2);
        executeBindingsOn(rewardsLayout3);
        executeBindingsOn(rewardsLayout1);
    }
}
