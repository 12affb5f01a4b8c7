/*
 * Wires an inflated layout with a root LinearLayout, an included app bar that has its own binding,
 * and two views found by id. Construction maps the views into a four-slot array, casts them, makes
 * this binding the app bar's container and calls invalidateAll so the first pass runs.
 * mDirtyFlags, guarded by synchronizing on this, carries bit 0 for a whole app bar change and bit
 * 1 for invalidateAll. executeBindings resets it and runs the app bar's own pending bindings; no
 * values are set on the id-bound views here.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class ActivityBountyBindingImpl extends ActivityBountyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the included app bar, 2 fragmentContainer and
        // 3 toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_no_scroll"},
            new int[] {1},
            new int[] {com.ixdaro.ecommerce.R.layout.app_bar_no_scroll});
        // Views carrying these ids are stored in slots 2 and 3 during mapping; they are plain
        // views, so only the app bar is observed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBountyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings is indexed by the slot numbers above and is read once
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBountyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the app bar binding at index 0, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Links the app bar binding to this one, so its rebind requests pass through this binding.
        setContainedBinding(this.appBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root view; setRootTag then attaches this binding to the
        // root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces whatever bits were set; the app bar is invalidated on its own
                // right after.
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next pass cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags or the app bar's own bindings are
        // outstanding.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled, so the result is false for every call.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar binding gets the same lifecycle owner as this binding.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding AppBar, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0; a single field id of the app bar
        // returns false and triggers no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Forces the app bar to apply its pending bindings as part of this pass.
        executeBindingsOn(appBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: appBar
        flag 1: null
    flag mapping end*/
    //end
}
