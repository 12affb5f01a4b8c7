/*
 * Binds the reward points layout: it finds every view by its slot, wires in two included child
 * bindings and keeps dirty bits so that rebinds flow down to those children. The constructor maps
 * the layout into a bindings array, passes the slots to the parent, registers the children and
 * then calls invalidateAll to schedule the first pass. A change in a child arrives at
 * onFieldChange and sets a bit. executeBindings clears the bits and flushes both children, because
 * this layout has no expressions of its own.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentNewRewardPointsBindingImpl extends FragmentNewRewardPointsBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are twelve slots. View 1 contains the progress include, bound at slot 3, and view
        // 2 contains the share include, bound at slot 4. This is why slots 3 and 4 are cast to
        // binding types.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(1, new String[]{"progress_view_center"}, new int[]{3}, new int[]{com.ixdaro.ecommerce.R.layout.progress_view_center});
        includedLayouts.setIncludes(2, new String[]{"item_dashboard_share"}, new int[]{4}, new int[]{com.ixdaro.ecommerce.R.layout.item_dashboard_share});
        // Views found by id take slots 5 to 11, and slot 0 is the root scroll view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.ixdaro.ecommerce.R.id.mainView, 5);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.llRewardPoints, 6);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.spViewOption, 7);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.cardViewPoints, 8);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.rvSales, 9);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.cardViewGlamm, 10);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.rvGlammPoints, 11);
    }

    // Bit 0: item share binding changed, bit 1: progress binding changed, bit 2: full rebind
    private long dirtyFlags = -1;

    public FragmentNewRewardPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private FragmentNewRewardPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two child bindings that onFieldChange handles as
        // ids 0 and 1.
        super(bindingComponent, root, 2, (CardView) bindings[10], (CardView) bindings[8], (CardView) bindings[2], (ItemDashboardShareBinding) bindings[4], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (RelativeLayout) bindings[5], (ProgressViewCenterBinding) bindings[3], (RecyclerView) bindings[11], (RecyclerView) bindings[9], (NestedScrollView) bindings[0], (Spinner) bindings[7]);
        cardView.setTag(null);
        setContainedBinding(itemDashboardShare);
        relativeLayout.setTag(null);
        setContainedBinding(progressViewCenter);
        scrollView.setTag(null);

        setRootTag(root);
        // This call must come last, because invalidateAll uses progressViewCenter and
        // itemDashboardShare, which only the super call assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty too.
        progressViewCenter.invalidateAll();
        itemDashboardShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are 0.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDashboardShare((ItemDashboardShareBinding) variable, fieldId);
            case 1 :
                return onChangeProgressViewCenter((ProgressViewCenterBinding) variable, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeItemDashboardShare(ItemDashboardShareBinding ItemDashboardShare, int fieldId) {
        // Only fieldId 0 sets the share bit; any other id returns false and leaves the flags
        // unchanged. Example: after invalidateAll the flags are 4, and this change makes them 5.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressViewCenter(ProgressViewCenterBinding ProgressViewCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the children run, so a change that arrives during the
            // flush sets a fresh bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(progressViewCenter);
        ViewDataBinding.executeBindingsOn(itemDashboardShare);
    }
}
