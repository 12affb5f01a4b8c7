/*
 * Concrete binding for the grid-five child layout. A single mapBindings pass fills two slots: the
 * root ConstraintLayout is kept here and the ivImage view goes to the parent. The layout has no
 * variables, so rebinding only clears mDirtyFlags, and hasPendingBindings is true only between
 * invalidateAll and that clear.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemMultimediaModuleGridFiveChildBindingImpl extends ItemMultimediaModuleGridFiveChildBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 before invalidateAll runs in the constructor, 1 afterwards, and 0 once bindings execute.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, which the parent does not expose.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemMultimediaModuleGridFiveChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and ivImage at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMultimediaModuleGridFiveChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 goes to the parent. If the id's slot in sViewsWithIds changes, this cast
        // must change with it.
        super(bindingComponent, root, 0, (ImageView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever handled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as set while storing nothing.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules the rebind after the flag is set under the lock.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only clears the flags. No view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single entry places ivImage at slot 1, after the root.
        sViewsWithIds.put(R.id.ivImage, 1);
    }
}
