/*
 * Maps the tag layout's views into binding fields and forwards rebinds to the included progress
 * binding. The constructor fills a four-slot array, passes it to the parent, links the included
 * binding as a child, then invalidates to schedule a first pass. Dirty bit 0x1 tracks changes
 * reported by the included binding, and 0x2 is the full-invalidate bit. executeBindings clears the
 * bits and only executes the included binding's pending work.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentBiteSizedContentTagBindingImpl extends FragmentBiteSizedContentTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root constraint layout, which also contains the include. The include's
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take the remaining slots: tagTabLayout in 2 and tagViewPager in 3.
        sViewsWithIds.put(R.id.tagTabLayout, 2);
        sViewsWithIds.put(R.id.tagViewPager, 3);
    }
    /**
     * Set to all ones here; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root is kept privately because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBiteSizedContentTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBiteSizedContentTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for observing the included binding.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.ixdaro.ecommerce.common.customview.IxdaRoViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the view is held, since the mapping no longer needs it.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.progressView);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the all-invalid bit rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both levels refresh together.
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
        // Also reports pending work when only the included binding has pending updates.
        if (progressView.hasPendingBindings()) {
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
                return onChangeProgressView(((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all fields changed. It sets 0x1 and returns true so a rebind is requested,
     * while any other id returns false and changes nothing.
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
            // Clearing the flags under the lock before forwarding means a change raised during
            // forwarding leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Executes the included binding's pending bindings now rather than scheduling them.
        ViewDataBinding.executeBindingsOn(progressView);
    }
    /* flag mapping
        flag 0 (0x1L): progressView
        flag 1 (0x2L): null
    flag mapping end*/
}
