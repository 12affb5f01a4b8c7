/*
 * Connects the description layout's views to the binding fields and keeps the included progress
 * binding in step with this one. The constructor maps the inflated tree into a slot array, passes
 * the slots to the parent, then marks everything dirty so a first rebind is scheduled. Bit 0x1 of
 * the dirty flags is set when the included binding reports a change, and bit 0x2 is set by
 * invalidateAll. executeBindings clears both bits and only forwards pending work to the included
 * binding; it evaluates nothing itself.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentBiteSizedContentDescriptionBindingImpl extends FragmentBiteSizedContentDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root frame, 1 is the constraint layout holding the
        // include, 2 is the included progress binding and 3 is the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"progress_view_center"}, new int[] {2}, new int[] {R.layout.progress_view_center});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id are listed here, so mapBindings finds
        // R.id.viewPagerBiteSizeContentDescription and stores it in slot 3.
        sViewsWithIds.put(R.id.viewPagerBiteSizeContentDescription, 3);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentBiteSizedContentDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBiteSizedContentDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0, which
        // is the case onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding as the container of the included one, so a rebind the included
        // binding requests is routed through this binding.
        setContainedBinding(this.progressView);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by the all-invalid
                // bit.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so a full refresh reaches its views as well.
        progressView.invalidateAll();
        // Only schedules executeBindings; the views are not updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too. A false result therefore means both
        // trees have settled.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports success for any id and any value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressView(((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the all-fields-changed signal, sets bit 0x1 and returns true so that a
     * rebind follows. Any other field id is ignored and returns false.
     */
    private boolean onChangeProgressView(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressView, int fieldId) {
        switch (fieldId) {
            // 0 is the id for "all fields changed"
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock the setters use, before the forwarding
            // step. A change that arrives during forwarding therefore sets a fresh bit and leads
            // to another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work immediately, as part of this pass.
        ViewDataBinding.executeBindingsOn(progressView);
    }
    /* flag mapping
        flag 0 (0x1L): progressView
        flag 1 (0x2L): null
    flag mapping end*/
}
