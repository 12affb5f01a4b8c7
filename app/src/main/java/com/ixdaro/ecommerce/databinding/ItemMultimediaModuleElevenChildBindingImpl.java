/*
 * Concrete binding for the eleven-child layout. Its constructor walks the inflated tree once to
 * fill a two-slot array, hands the slots to the parent, and then marks everything dirty. The
 * layout declares no variables, so a rebind only clears mDirtyFlags and updates no views. As a
 * result, hasPendingBindings is true from construction until the first executeBindings call.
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

public class ItemMultimediaModuleElevenChildBindingImpl extends ItemMultimediaModuleElevenChildBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-change bits: -1 before the constructor calls invalidateAll, 1 after that
     * call, and 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public ItemMultimediaModuleElevenChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers one slot for the root and one for the single id in sViewsWithIds. Slot
        // 0 is the root ConstraintLayout and slot 1 is the ivImage view, which matches the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMultimediaModuleElevenChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[1]);
        // The root's tag is reset to null before setRootTag records this binding on the root view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * No observable fields are registered, because the local field count is 0, so there is never a
     * change to react to and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any id, stores nothing and returns true on every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules a pass that ends in executeBindings. The flag is set under the lock first, so
        // hasPendingBindings already reports true.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view id to slot 1 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.ivImage, 1);
    }
}
