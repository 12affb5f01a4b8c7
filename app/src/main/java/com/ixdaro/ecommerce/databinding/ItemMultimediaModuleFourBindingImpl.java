/*
 * Concrete binding for the module-four layout. The public constructor collects the root and three
 * id-tagged views into a four-slot array and hands the inner three to the parent. It keeps the
 * root ConstraintLayout here and marks the binding dirty. The layout has no variables, so
 * executeBindings does nothing but clear mDirtyFlags, and hasPendingBindings reports whether that
 * clear has happened since the last invalidateAll.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.Indicator;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

public class ItemMultimediaModuleFourBindingImpl extends ItemMultimediaModuleFourBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: -1 initially, 1 after the constructor's invalidateAll, and 0 after a
     * rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, which the parent does not expose.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemMultimediaModuleFourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, ns at 1, rvBanners at 2 and llIndicator at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMultimediaModuleFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes indicator first, so the casts run slot 3, then slot 1, then slot 2. Any
        // change to the id numbering must be mirrored here, or a cast fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (Indicator)bindings[3], (NestedScrollableHost)bindings[1], (RecyclerView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on the root view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, and this always returns false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Guarded by the instance lock shared with invalidateAll and executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is accepted, and the value is ignored.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules the rebind that will eventually call executeBindings.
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
        sViewsWithIds.put(R.id.ns, 1);
        sViewsWithIds.put(R.id.rvBanners, 2);
        // Slot numbers here decide which element of the bindings array each cast in the private
        // constructor reads.
        sViewsWithIds.put(R.id.llIndicator, 3);
    }
}
