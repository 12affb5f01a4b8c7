/*
 * Binds the skin-analyser layout, which has a LinearLayout root holding an included app-bar layout
 * and a FrameLayout container for fragments. The included binding is observed field 0, so a
 * whole-object change in it sets bit 0x1 of mDirtyFlags through onFieldChange, while invalidateAll
 * sets bit 0x2. Invalidation, pending checks, the lifecycle owner and bindings are all passed on
 * to the app-bar binding. No variables are accepted.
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

public class ActivitySkinAnalyserBindingImpl extends ActivitySkinAnalyserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses three slots: the root at 0, the app_bar_no_scroll include at 1, and the view with
        // id rootFragmentContainer at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_no_scroll"},
            new int[] {1},
            new int[] {com.ixdaro.ecommerce.R.layout.app_bar_no_scroll});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootFragmentContainer, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySkinAnalyserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySkinAnalyserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Without this registration, changes in the included app bar would not reach
        // onChangeAppBarLayout.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the next pass rebinds the app bar's views, not only
        // this binding's flags.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so lifecycle-aware observation in the included layout
        // follows this binding.
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists. Any other id returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.ixdaro.ecommerce.databinding.AppBarNoScrollBinding AppBarLayout, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are read and cleared before the child runs. A change the child raises during
        // its pass therefore marks this binding dirty again for a later rebind.
        executeBindingsOn(appBarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: appBarLayout
        flag 1: null
    flag mapping end*/
    //end
}
