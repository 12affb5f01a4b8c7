/*
 * Concrete binding for fragment_shade_picker that maps the inflated tree into a seven-slot array
 * and hands the typed views to the parent constructor. One dirty-flag word tracks whether a rebind
 * is pending: invalidateAll sets bit 0x1, executeBindings clears it, and hasPendingBindings
 * reports any non-zero value. No variables or observable fields are bound, so a rebind applies
 * nothing to the views.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentShadePickerBindingImpl extends FragmentShadePickerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root;
        // for example R.id.rvShadePicker lands at bindings[6] and becomes shadeRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlShadeInfo, 1);
        sViewsWithIds.put(R.id.iBtnCross, 2);
        sViewsWithIds.put(R.id.tvColorShade, 3);
        sViewsWithIds.put(R.id.tvSelectOptionShade, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.rvShadePicker, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentShadePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots are needed: the root at index 0 plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShadePickerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order differs from parameter order, so each cast takes its index from
        // sViewsWithIds; a wrong index would throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        // The root tag is cleared and then set to this binding, so the binding can be found again
        // from its view. invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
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
            // The lock covers only the read of the flags; any non-zero bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The method keeps no state, because this class has no variable fields; it returns
            // true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 passed to the parent means no observable is watched, so no
        // change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here. Clearing the flags is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
