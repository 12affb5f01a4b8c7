/*
 * Concrete binding for the contest reward item. mapBindings fills a six-slot array whose slot 0 is
 * the root MaterialCardView and whose slots 1 to 5 are the ids listed in VIEWS_WITH_IDS. The
 * private constructor passes those views to the abstract parent. With no variables or observed
 * fields, binding work comes down to setting and clearing dirtyFlags under the object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixdaro.ecommerce.R;

public class ItemContestRewardBindingImpl extends ItemContestRewardBinding {
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final MaterialCardView rootCard;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Maps each id to its slot in the mapped array; the constructor reads the slots back by
        // these numbers.
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tv_week, 1);
        VIEWS_WITH_IDS.put(R.id.tv_week_no, 2);
        VIEWS_WITH_IDS.put(R.id.tv_redeem_status, 3);
        VIEWS_WITH_IDS.put(R.id.tv_title, 4);
        VIEWS_WITH_IDS.put(R.id.tv_subtitle, 5);
    }

    public ItemContestRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ItemContestRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 3 (tv_redeem_status)
        // comes first as tvRedeemStatus, then slots 5, 4, 1 and 2 for subtitle, title, week and
        // week number.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.rootCard = materialCardView;
        // Clears the root card's plain tag after mapping; setRootTag next attaches this binding to
        // the view so it can be looked up from it.
        materialCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because invalidateAll sets the
            // flag to 1.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated here; clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }
}
