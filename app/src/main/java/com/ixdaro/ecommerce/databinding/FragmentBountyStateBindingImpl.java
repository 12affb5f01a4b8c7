/*
 * Resolves the bounty state layout into typed view fields and keeps only a one-bit rebind state.
 * The public constructor has mapBindings walk the root view and fill a 34-slot array using the
 * static id table, and the private constructor casts those slots into the superclass fields. It
 * then clears the root's tag, registers the root with setRootTag and calls invalidateAll, which
 * sets the single dirty bit and requests a rebind. executeBindings only clears that bit, so
 * hasPendingBindings becomes false after the first pass until the next invalidateAll.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Binding for the bounty state fragment. It has no variables, so it only resolves the 33 tagged
 * views.
 */
public class FragmentBountyStateBindingImpl extends FragmentBountyStateBinding {

    /**
     * Null means the layout has no include tags, so mapBindings creates no child bindings for this
     * class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Keyed by view resource id, valued by slot in the bindings array. A view whose id is absent
     * here is not captured into any slot.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // The ids are grouped by state: default is 1, buzzed 2 to 4, golden buzz 5, out of buzzer
        // 6 to 11, gp 12 to 18, reward 19 to 26 and gift 27 to 33.
        viewIds = new SparseIntArray();
        // The default state is a single view, which the constructor casts to ImageView.
        viewIds.put(R.id.bounty_default_state, 1);
        viewIds.put(R.id.bounty_buzzed_state_layout, 2);
        viewIds.put(R.id.bounty_buzzed_state, 3);
        viewIds.put(R.id.bounty_buzzed_state_title, 4);
        viewIds.put(R.id.bounty_golden_buzz_state, 5);
        viewIds.put(R.id.bounty_out_of_buzzer_state_layout, 6);
        viewIds.put(R.id.bounty_out_of_buzzer_state, 7);
        viewIds.put(R.id.bounty_out_of_buzzer_state_title, 8);
        viewIds.put(R.id.bounty_out_of_buzzer_state_description, 9);
        // The guideline slots, such as 10 and 11 here, are cast to ConstraintLayout Guideline in
        // the constructor, so the ids must name Guideline views.
        viewIds.put(R.id.bounty_out_of_buzzer_state_guideline_1, 10);
        viewIds.put(R.id.bounty_out_of_buzzer_state_guideline_2, 11);
        viewIds.put(R.id.bounty_gp_state_layout, 12);
        viewIds.put(R.id.bounty_gp_state, 13);
        viewIds.put(R.id.bounty_gp_state_title, 14);
        viewIds.put(R.id.bounty_gp_state_amount, 15);
        viewIds.put(R.id.bounty_gp_state_description, 16);
        viewIds.put(R.id.bounty_gp_state_guideline_1, 17);
        viewIds.put(R.id.bounty_gp_state_guideline_2, 18);
        viewIds.put(R.id.bounty_reward_state_layout, 19);
        viewIds.put(R.id.bounty_reward_state, 20);
        viewIds.put(R.id.bounty_reward_state_title, 21);
        viewIds.put(R.id.bounty_reward_state_description, 22);
        viewIds.put(R.id.bounty_reward_state_footer_1, 23);
        viewIds.put(R.id.bounty_reward_state_footer_2, 24);
        viewIds.put(R.id.bounty_reward_state_guideline_1, 25);
        viewIds.put(R.id.bounty_reward_state_guideline_2, 26);
        viewIds.put(R.id.bounty_gift_state_layout, 27);
        viewIds.put(R.id.bounty_gift_state, 28);
        viewIds.put(R.id.bounty_gift_state_title, 29);
        viewIds.put(R.id.bounty_gift_state_description, 30);
        viewIds.put(R.id.bounty_gift_state_footer, 31);
        viewIds.put(R.id.bounty_gift_state_guideline_1, 32);
        viewIds.put(R.id.bounty_gift_state_guideline_2, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Stays all ones until the constructor's invalidateAll, so no pending state is missed before
     * the first bind.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings returns the filled Object array that the private constructor indexes directly.
     */
    public FragmentBountyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 34: 33 id slots plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, viewIds));
    }

    private FragmentBountyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered alphabetically by field, as the superclass expects, not by
        // slot. That is why gift slots 28 to 33 come fifth to eleventh. Swapping any cast pair
        // would misassign views or fail the cast at runtime.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root itself, which mapBindings places without an entry in viewIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag keeps the root from being treated as a tagged binding target again.
        this.rootLayout.setTag(null);
        // Links the root view back to this binding so that a lookup from the view finds this
        // instance.
        setRootTag(root);
        // This runs last, after every field is assigned, so the rebind it schedules sees a
        // complete binding. It also narrows dirtyFlags from -1 to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of dirtyFlags all lock on this instance, so a flag set on one thread is
        // seen by the thread that rebinds.
        synchronized(this) {
            // A single dirty bit, because the binding observes nothing.
            dirtyFlags = 0x1L;
        }
        // The request is made outside the lock, so scheduling does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: -1 before the constructor finishes, or 1 after
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        // The superclass was given 0 observed fields, so no field change is tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This clears the flag only, because there are no bound expressions to apply.
        synchronized(this) {
            // After this, hasPendingBindings reports false until invalidateAll sets the bit again.
            this.dirtyFlags = 0;
        }
    }
}
