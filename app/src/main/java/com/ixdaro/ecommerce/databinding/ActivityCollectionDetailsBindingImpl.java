/*
 * Binds the collection details screen: a CoordinatorLayout root holding an included app bar
 * layout, a fragment container, an app bar and a toolbar. The public constructor has
 * ViewDataBinding.mapBindings walk the root into a five-slot array using the include and id tables
 * below. The private constructor then casts those slots into the superclass fields. The included
 * app bar binding is the single observed field, so its changes set bit 0 of mDirtyFlags, and bit 1
 * means a full rebind. executeBindings clears the flags and only forwards work to the included
 * binding, because this layout binds no variables.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ActivityCollectionDetailsBindingImpl extends ActivityCollectionDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0, the root, includes app_bar_no_scroll, and that include's binding is stored in
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_no_scroll"},
            new int[] {1},
            new int[] {R.layout.app_bar_no_scroll});
        // Views with ids map to fixed slots: fragmentContainer to 2, appBar to 3 and toolbar to 4.
        // These indexes must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ActivityCollectionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: the root in slot 0 plus slots 1 to 4 from the
        // tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Links the included binding to this one so its rebind requests are routed through this
        // binding. It must run after super() because the field is assigned there.
        setContainedBinding(this.appBarNoScroll);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The mapped root's plain tag is cleared, and setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Invalidating in the constructor schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind flag, and bit 0 is kept for changes reported by the
                // included app bar.
                mDirtyFlags = 0x2L;
        }
        appBarNoScroll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true even when this
        // binding's own flags are clear.
        if (appBarNoScroll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so any id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included app bar binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarNoScroll((com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarNoScroll(AppBarNoScrollBinding AppBarNoScroll, int fieldId) {
        // Only field id 0 marks bit 0 and returns true so a rebind follows. Any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, under the lock, so a change that arrives while the child
            // binds marks this binding dirty again instead of being wiped.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(appBarNoScroll);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
