/*
 * Binds the contest leaderboard widget layout. The public constructor asks
 * ViewDataBinding.mapBindings to walk the inflated tree and fill a six-slot array: slot 0 holds
 * the root ConstraintLayout and slots 1 to 5 hold the views keyed in VIEWS_WITH_IDS. The private
 * constructor then passes those views to the superclass. No variables or observable fields are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * dirtyFlags word under the object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixdaro.ecommerce.R;

public class ItemContestLeaderboardWidgetBindingImpl extends ItemContestLeaderboardWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        // Maps each view id to its slot in the array that mapBindings returns; the private
        // constructor reads the slots by these numbers.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_background, 1);
        VIEWS_WITH_IDS.put(R.id.tv_view_all, 2);
        VIEWS_WITH_IDS.put(R.id.tvWidgetTitle, 3);
        VIEWS_WITH_IDS.put(R.id.tv_leaderboard, 4);
        VIEWS_WITH_IDS.put(R.id.rv_contest_leaderboard, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemContestLeaderboardWidgetBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 6 is one root slot plus the five ids above; a smaller size would leave no room
        // for slot 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ItemContestLeaderboardWidgetBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Each cast takes the slot set for its id; for example, slot 5 (rv_contest_leaderboard)
        // becomes the RecyclerView. Changing a slot number above without changing it here would
        // cast the wrong view and throw ClassCastException.
        super(bindingComponent, view, 0, (AppCompatImageView) array[1], (RecyclerView) array[5], (AppCompatTextView) array[4], (MaterialButton) array[2], (LinearLayout) array[3]);
        // Sets every bit dirty until invalidateAll below narrows the flags to 1.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass is given a field count of 0, so no field change can ever trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any variable id and stores nothing.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only resets the flags and
            // hasPendingBindings turns false.
            this.dirtyFlags = 0L;
        }
    }
}
