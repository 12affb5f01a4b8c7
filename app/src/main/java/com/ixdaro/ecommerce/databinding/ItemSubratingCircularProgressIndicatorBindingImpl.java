/*
 * Holds the views of a sub-rating row and tracks whether a rebind is due: two progress bars and
 * two text views under a LinearLayout root. The public constructor walks the inflated tree with
 * mapBindings, and sViewsWithIds gives each id'd view a fixed slot. The private constructor casts
 * the slots and hands them to the base class. invalidateAll marks the binding dirty and asks for a
 * rebind, executeBindings later clears the flag, and hasPendingBindings reports the flag in
 * between. No variables or observable fields are bound, so nothing else sets the flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemSubratingCircularProgressIndicatorBindingImpl extends ItemSubratingCircularProgressIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1 and the array needs 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBarInner, 1);
        sViewsWithIds.put(R.id.tvAverageCategorySubRating, 2);
        sViewsWithIds.put(R.id.progressBarOuter, 3);
        sViewsWithIds.put(R.id.tvSubRatingCategory, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSubratingCircularProgressIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSubratingCircularProgressIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order: slot 1
        // (progressBarInner) comes before slot 3 (progressBarOuter). Each cast must match the view
        // type in the layout, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
