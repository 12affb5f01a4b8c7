/*
 * Binds the change-selected-country screen. The constructor maps the view tree into four slots and
 * passes the country RecyclerView and apply TextView to the parent. It keeps the root
 * ConstraintLayout and the included progress_view_center binding itself. With no variables or
 * observed fields, mDirtyFlags is the only state. invalidateAll sets it to 0x1 and schedules a
 * rebind, and hasPendingBindings reports it or the progress binding's pending work.
 * executeBindings clears it and then runs the progress binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentChangeSelectedCountryBindingImpl extends FragmentChangeSelectedCountryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final ProgressViewCenterBinding mboundView1;
    @NonNull
    private final ConstraintLayout rootLayout;
        private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, which includes progress_view_center into slot 1; the list and apply
        // views take slots 2 and 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"progress_view_center"},
            new int[] {1}, new int[] {R.layout.progress_view_center});
        final SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_countries, 2);
        viewsWithIds.put(R.id.txtvw_apply, 3);
        sViewsWithIds = viewsWithIds;
    }

    public FragmentChangeSelectedCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChangeSelectedCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView1 = (ProgressViewCenterBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding marker tag on the root now that it has been mapped to slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all mapping and tagging, so the first scheduled bind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as set and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
