/*
 * Concrete binding for the look book details screen. It maps a three-slot array: the FrameLayout
 * root at 0, the top progress view at 1, and the included layout_lookbook_details binding at 2. It
 * has no variables or expressions of its own and watches only the include. Each pass clears the
 * mask and runs the include's bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentLookBookDetailsBindingImpl extends FragmentLookBookDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bits: 0x1 means the include reported a change and 0x2 means full invalidation. The -1L start
     * marks the binding as pending until invalidateAll sets the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 3 is the bindings array size; the include hangs off root slot 0 at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_lookbook_details"}, new int[]{2}, new int[]{R.layout.layout_lookbook_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_view_top, 1);
    }

    public FragmentLookBookDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLookBookDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the lookbookDetails include.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.LayoutLookbookDetailsBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        setContainedBinding(this.lookbookDetails);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated together with this binding, so one rebind refreshes both.
        lookbookDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lookbookDetails.hasPendingBindings()) {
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
                // Only local field 0 is handled; it is cast to the include binding and checked
                // further by field id.
                return onChangeLookbookDetails((com.ixdaro.ecommerce.databinding.LayoutLookbookDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLookbookDetails(LayoutLookbookDetailsBinding LookbookDetails, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change id: it marks bit 0x1 and returns true so a
            // rebind follows.
            case 0: {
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
            // The mask is cleared without being read, since the only work is the include's, and
            // that runs on every pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lookbookDetails);
    }
}
