/*
 * Connects the tag list layout's views and keeps the included progress binding refreshed with this
 * one. The constructor maps three slots, passes them to the parent, registers the included binding
 * as a child, and invalidates so that a binding pass is scheduled. Bit 0x1 marks a change reported
 * by the included binding, and bit 0x2 marks a full invalidation. executeBindings clears both bits
 * and forwards to the included binding, which is its only work.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentBiteSizedContentTagListBindingImpl extends FragmentBiteSizedContentTagListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root constraint layout containing the include, and 1
        // receives the included progress binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by R.id.rvBiteSizeContentTagList and stored in slot 2, which
        // becomes the tagList field.
        sViewsWithIds.put(R.id.rvBiteSizeContentTagList, 2);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBiteSizedContentTagListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBiteSizedContentTagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 lets the included binding be watched as local field 0.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.progressView);
        setRootTag(root);
        // Schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-invalidate bit, dropping any separate 0x1
                // bit.
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation to the included binding as well.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts the included binding's pending work as pending for this binding too.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variables; it returns true for any id without storing the value.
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
     * Only field id 0, meaning all fields changed, sets 0x1 and returns true. Any other field id
     * returns false.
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
            // Clears the flags before forwarding, under the lock, so a change that arrives during
            // forwarding leaves a bit set for the following pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending updates synchronously.
        ViewDataBinding.executeBindingsOn(progressView);
    }
    /* flag mapping
        flag 0 (0x1L): progressView
        flag 1 (0x2L): null
    flag mapping end*/
}
