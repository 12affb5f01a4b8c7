/*
 * Wires the new-my-network layout, which holds two nested bindings: progress_view_center under the
 * root and item_dashboard_share under the referral summary card. mapBindings fills 9 slots: the
 * root (0), the summary card (1), the two includes (2, 3) and five id-mapped views (4–8). The
 * includes are local fields 0 and 1, whose change notices set dirty bits 0x1 and 0x2, while bit
 * 0x4 marks a full invalidation. Each lifecycle method handles the progress binding first and then
 * the share binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentNewMyNetworkBindingImpl extends FragmentNewMyNetworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // setIncludes(0, ...) places the progress include inside the root. setIncludes(1, ...)
        // places the share include inside slot 1, the summary card, which is found by its layout
        // tag and is therefore absent from viewIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, 
            new String[] {"progress_view_center"},
            new int[] {2},
            new int[] {R.layout.progress_view_center});
        includedLayouts.setIncludes(1, 
            new String[] {"item_dashboard_share"},
            new int[] {3},
            new int[] {R.layout.item_dashboard_share});
        viewIds = new SparseIntArray();
        // Ids start at 4 because slots 0–3 are taken by the root, the card and the two includes.
        viewIds.put(R.id.mainView, 4);
        viewIds.put(R.id.cardReferralTypeCount, 5);
        viewIds.put(R.id.rvReferralTypeCount, 6);
        viewIds.put(R.id.cardRvReferralList, 7);
        viewIds.put(R.id.rvReferralList, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public FragmentNewMyNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private FragmentNewMyNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field id 0 to progressViewCenter and id 1 to
        // itemDashboardShare, matching the cases in onFieldChange. The view arguments follow the
        // parent constructor's order, not slot order.
        super(bindingComponent, root, 2
            , (CardView) bindings[5]
            , (CardView) bindings[7]
            , (CardView) bindings[1]
            , (ItemDashboardShareBinding) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ProgressViewCenterBinding) bindings[2]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[6]
            );
        this.dirtyFlags = -1L;
        // The summary card was found by its layout tag, which is cleared once the view is mapped.
        this.cardReferralSummary.setTag(null);
        // Links the share include to this binding so that its rebind requests go through this one;
        // progressViewCenter is linked the same way below.
        setContainedBinding(itemDashboardShare);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(progressViewCenter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies above both include bits; for example, a share change after a full
            // invalidation gives 0x4 | 0x2 = 0x6.
            dirtyFlags = 0x4L;
        }
        progressViewCenter.invalidateAll();
        itemDashboardShare.invalidateAll();
        // Requested only after both includes are invalidated, so a single pass covers all three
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
        if (progressViewCenter.hasPendingBindings()) {
            return true;
        }
        // Checked after the progress include; pending work in either one is enough to return true.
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
        // Dispatches by local field id; an id other than 0 or 1 reports no change.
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
                    // Bit 0x2 belongs to the share include, which keeps its changes separate from
                    // the progress bit 0x1.
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change reported while they bind sets
            // a fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        // Same order as invalidateAll: progress first, then share.
        ViewDataBinding.executeBindingsOn(progressViewCenter);
        ViewDataBinding.executeBindingsOn(itemDashboardShare);
    }
}
