/*
 * Concrete binding for the module-five layout. A single mapBindings pass collects the root and
 * three id-tagged views into a four-slot array; the three inner views go to the parent and the
 * root ConstraintLayout is kept here. The layout declares no variables, so executeBindings only
 * clears mDirtyFlags, and hasPendingBindings is true only between invalidateAll and the next
 * rebind.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemMultimediaModuleFiveBindingImpl extends ItemMultimediaModuleFiveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: -1 at field initialisation, 1 after the constructor's invalidateAll,
     * and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout is held privately, because the parent exposes only the three inner
     * views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemMultimediaModuleFiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root, then tvWidgetTitle at 1, tvShortDescription at 2 and
        // rvVerticalBanner at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMultimediaModuleFiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the banner list first, so slot 3 goes to verticalBanner, slot 2 to
        // shortDescription and slot 1 to titleLayout. Renumbering an id in sViewsWithIds without
        // updating these casts makes one of them throw ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView)bindings[3], (TextView)bindings[2], (LinearLayout)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a flag
            // written on another thread is seen.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Asks for a rebind after the flag is set, so the scheduled executeBindings call finds
        // pending work.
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
        // These three entries fix the slot each id receives in the array that mapBindings builds.
        sViewsWithIds.put(R.id.tvWidgetTitle, 1);
        sViewsWithIds.put(R.id.tvShortDescription, 2);
        sViewsWithIds.put(R.id.rvVerticalBanner, 3);
    }
}
