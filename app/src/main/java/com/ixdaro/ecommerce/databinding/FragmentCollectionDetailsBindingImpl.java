/*
 * Binds a collection details layout that includes progress_view_center. mapBindings fills four
 * slots: the root, the included layout's own binding, the list and the filter button. The included
 * binding is registered as a child, and each rebind step is repeated on it, so invalidating,
 * pending checks and executing bindings all cover both bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdaro.ecommerce.R;

public class FragmentCollectionDetailsBindingImpl extends FragmentCollectionDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray idIndexMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 0, the root, includes progress_view_center, whose binding
        // goes into slot 1. Slots 2 and 3 come from idIndexMap.
        includedLayouts.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.rvCollection, 2);
        idIndexMap.put(R.id.fab_filter, 3);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressViewCenter;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCollectionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, idIndexMap));
    }

    private FragmentCollectionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.progressViewCenter = (ProgressViewCenterBinding) bindings[1];
        // Links the included binding to this one, so the included binding's rebind requests are
        // routed through this binding.
        setContainedBinding(this.progressViewCenter);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the included binding dirty as well, so its pending state matches this one.
        progressViewCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flag is 0.
        if (progressViewCenter.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after clearing the local flag, since this
        // binding has nothing of its own to set.
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }

}
