/*
 * Wires an inflated layout whose root LinearLayout holds two included layouts, an app bar and a
 * centred progress view, plus an overlay view found by id. The constructor casts the mapped views,
 * registers itself as container of both includes and calls invalidateAll. Each include owns one
 * bit in mDirtyFlags: progressLayout bit 0, appBar bit 1, while invalidateAll uses bit 2.
 * hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings all fan out to both
 * includes, so the two child bindings always move with this one.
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

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 app bar include, 2 overlayView, 3 progress include; both includes are
        // children of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Names, slot indexes and layout ids are parallel arrays: progress_view_center goes to
        // slot 3 and layout_checkout_app_bar to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"progress_view_center", "layout_checkout_app_bar"},
            new int[] {3, 1},
            new int[] {com.ixdaro.ecommerce.R.layout.progress_view_center,
                com.ixdaro.ecommerce.R.layout.layout_checkout_app_bar});
        sViewsWithIds = new SparseIntArray();
        // overlayView is looked up by id and lands in slot 2; it has no binding and is not
        // observed.
        sViewsWithIds.put(R.id.overlayView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is created with six slots; the private constructor reads slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: progressLayout is field 0 and appBar field 1, as the cases in
        // onFieldChange show.
        super(bindingComponent, root, 2
            , (com.ixdaro.ecommerce.databinding.LayoutCheckoutAppBarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[3]
            );
        // Both includes get this binding as container, so a rebind request from either one is
        // routed through it.
        setContainedBinding(this.appBar);
        setContainedBinding(this.progressLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, because bits 0 and 1 are taken by the two includes.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before the single requestRebind, so one scheduled pass
        // covers all three bindings.
        progressLayout.invalidateAll();
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if this binding or either include has work; the progress view is asked first, then
        // the app bar.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id falls through, so the call returns false and nothing is stored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as this binding.
        appBar.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Maps the observed field index to its handler; for example an app bar change arrives
            // as field 1 and sets 0x2, a progress view change arrives as field 0 and sets 0x1.
            case 1 :
                return onChangeAppBar((com.ixdaro.ecommerce.databinding.LayoutCheckoutAppBarBinding) object, fieldId);
            case 0 :
                return onChangeProgressLayout((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressLayout, int fieldId) {
        // Only BR._all counts; other field ids from the progress view return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppBar(com.ixdaro.ecommerce.databinding.LayoutCheckoutAppBarBinding AppBar, int fieldId) {
        // Same rule for the app bar: a whole-binding change sets bit 1, anything else is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a bit set mid-pass triggers
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The app bar's pending bindings are executed before the progress view's.
        executeBindingsOn(appBar);
        executeBindingsOn(progressLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: progressLayout
        flag 1: null
    flag mapping end*/
    //end
}
