/*
 * Connects the bounty play fragment's layout to typed view fields. A static table gives each view
 * id a slot number. mapBindings fills a 25-entry array from the root view, and the private
 * constructor casts each slot into the matching superclass field. The layout declares no variables
 * and no observed fields. So setVariable accepts any id without storing anything, onFieldChange
 * never reports a change, and executeBindings only clears the dirty flag. dirtyFlags is the only
 * mutable state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads
 * it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBountyPlayBindingImpl extends FragmentBountyPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Slot numbers run from 1 to 24. Slot 0 is read by the constructor as the root
        // ConstraintLayout, so the array needs one more entry than the highest number here.
        viewIds = new SparseIntArray();
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_recycler, 1);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_footer, 2);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_footer_layout, 3);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_how_button, 4);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_buzz_count, 5);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_button, 6);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_bottom_transparent_1, 7);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_bottom_transparent_2, 8);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_layout, 9);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_bg, 10);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_next, 11);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_step, 12);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_progress, 13);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_skip, 14);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_description_1, 15);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_description_2, 16);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_description_helper_2, 17);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_description_group_2, 18);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_description_3, 19);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_description_helper_3, 20);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guide_description_group_3, 21);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guideline_1, 22);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guideline_2, 23);
        viewIds.put(com.ixdaro.ecommerce.R.id.bounty_play_guideline_3, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    /**
     * Starts at -1 so the binding already counts as pending before invalidateAll runs. Any nonzero
     * value means a rebind is due.
     */
    private long dirtyFlags = -1L;

    public FragmentBountyPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 must equal the highest slot number (24) plus one, or a mapped view would fall outside
        // the array. Adding a view to the table above means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIds));
    }

    private FragmentBountyPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass
        // constructor's parameter order, not slot order. For example, slot 7 feeds the first view
        // parameter and slot 1 feeds the last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (com.ixdaro.ecommerce.common.bounty.BountyButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root while mapping. setRootTag then stores this binding
        // on the root view so it can be looked up from that view later.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under the same monitor.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduled rebind never runs while this monitor is held
        // here.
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
        // No variables exist in this layout. Every id is answered with true, and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        // Nothing is observed (local field count 0), so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Resetting to 0 makes hasPendingBindings return
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
