/*
 * Binds a ConstraintLayout root that includes app_bar_no_scroll and holds a fragment container.
 * mapBindings fills a three-slot array: slot 0 is the root, slot 1 the included app bar binding
 * and slot 2 the view with id fragmentContainer. The include is the single observed field and sets
 * bit 0 of mDirtyFlags, while bit 1 requests a full rebind. Invalidation, pending checks and
 * executeBindings all pass through to the included binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ActivityGlammStudioWebViewBindingImpl extends ActivityGlammStudioWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Parent index 0, the root, includes app_bar_no_scroll, with its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_no_scroll"},
            new int[] {1},
            new int[] {R.layout.app_bar_no_scroll});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityGlammStudioWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the highest slot index, 2, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGlammStudioWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the include, which is dispatched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding) bindings[1]
            );
        // Links the include so its rebind requests go through this binding. This is done after
        // super() because the field is assigned there.
        setContainedBinding(this.appBarNoScroll);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and 0x1 is kept for changes from the include.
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
        // Pending work in the included app bar also makes this return true.
        if (appBarNoScroll.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarNoScroll((com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarNoScroll(AppBarNoScrollBinding AppBarNoScroll, int fieldId) {
        // Only field id 0 from the include marks bit 0. Other ids return false and trigger no
        // rebind.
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
            // Flags are cleared under the lock before the child binds, so later changes re-mark
            // them.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(appBarNoScroll);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
