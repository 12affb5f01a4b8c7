/*
 * Wires the new-reward-level layout: a NestedScrollView (slot 0) wraps a ConstraintLayout (slot 1)
 * that hosts the progress_view_center include, while the reward-level card (slot 2) hosts
 * item_dashboard_share. mapBindings fills 13 slots, with the includes in 3 and 4 and eight
 * id-mapped views in 5–12. The two includes are observed as local fields 0 and 1, which set dirty
 * bits 0x1 and 0x2, and bit 0x4 marks a full invalidation. invalidateAll, hasPendingBindings and
 * executeBindings each handle the progress include before the share include.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.WrapViewPager;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

import me.relex.circleindicator.CircleIndicator;

public class FragmentNewRewardLevelBindingImpl extends FragmentNewRewardLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // 13 matches the length of the bindings array. The first argument of each setIncludes is
        // the slot of the parent view that holds the include: 1 is the inner ConstraintLayout and
        // 2 is the card.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, 
            new String[] {"progress_view_center"},
            new int[] {3},
            new int[] {R.layout.progress_view_center});
        includedLayouts.setIncludes(2, 
            new String[] {"item_dashboard_share"},
            new int[] {4},
            new int[] {R.layout.item_dashboard_share});
        viewIds = new SparseIntArray();
        // Ids start at 5 because slots 0–4 are taken by the two containers, the card and the two
        // includes.
        viewIds.put(R.id.mainView, 5);
        viewIds.put(R.id.llViewPager, 6);
        viewIds.put(R.id.viewPager, 7);
        viewIds.put(R.id.indicator, 8);
        viewIds.put(R.id.llRewardPoints, 9);
        viewIds.put(R.id.spViewOption, 10);
        viewIds.put(R.id.cardCount, 11);
        viewIds.put(R.id.rvGlammPoints, 12);
    }

    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public FragmentNewRewardLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    private FragmentNewRewardLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives progressViewCenter field id 0 and itemDashboardShare id
        // 1. The view arguments follow the parent constructor's order, so the slot numbers jump
        // around; for example, the card at slot 11 comes first.
        super(bindingComponent, root, 2
            , (CardView) bindings[11]
            , (CardView) bindings[2]
            , (CircleIndicator) bindings[8]
            , (ItemDashboardShareBinding) bindings[4]
            , (RelativeLayout) bindings[9]
            , (NestedScrollableHost) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ProgressViewCenterBinding) bindings[3]
            , (RecyclerView) bindings[12]
            , (Spinner) bindings[10]
            , (WrapViewPager) bindings[7]
            );
        // -1L marks every bit dirty until invalidateAll below narrows the flags to 0x4.
        this.dirtyFlags = -1L;
        // cardRewardLevel is the slot-2 card, which is found by its layout tag rather than by an
        // id; the tag is cleared once the view is mapped.
        this.cardRewardLevel.setTag(null);
        // Links each include to this binding as its container, so nested rebind requests are
        // routed through here.
        setContainedBinding(itemDashboardShare);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // The inner ConstraintLayout is stored privately; it serves only as the parent slot for
        // the progress include.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(progressViewCenter);
        setRootTag(root);
        // Runs last so that both includes and all fields exist before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this call, a field-0 change from the progress include gives 0x4 | 0x1 = 0x5.
            dirtyFlags = 0x4L;
        }
        progressViewCenter.invalidateAll();
        itemDashboardShare.invalidateAll();
        // Requested after both includes are invalidated, so a single pass covers all three
        // bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings runs both.
        if (progressViewCenter.hasPendingBindings()) {
            return true;
        }
        if (itemDashboardShare.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Local field 0 is the progress include and 1 is the share include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressViewCenter((ProgressViewCenterBinding) variable, variableId);
            case 1 :
                return onChangeItemDashboardShare((ItemDashboardShareBinding) variable, variableId);
        }
        return false;
    }
    private boolean onChangeProgressViewCenter(ProgressViewCenterBinding ProgressViewCenter, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Only field id 0 counts as a change and sets bit 0x1; other ids return false
                    // and leave the flags unchanged.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemDashboardShare(ItemDashboardShareBinding ItemDashboardShare, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Bit 0x2 keeps share-include changes separate from progress changes.
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so a change reported while they bind sets a
        // fresh bit for the next pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Same order as invalidateAll: progress first, then share.
        ViewDataBinding.executeBindingsOn(progressViewCenter);
        ViewDataBinding.executeBindingsOn(itemDashboardShare);
    }
}
