/*
 * Concrete binding for the looks search screen: it maps a six-slot array with the root
 * ConstraintLayout at 0, looksContainer at 1, the item_empty_search_image include at 2 and three
 * id'd views at 3 to 5. It has no variables of its own and watches only the include. Each pass
 * clears the mask and runs the include's bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentLooksSearchBindingImpl extends FragmentLooksSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 means the include changed and 0x2 means full invalidation; -1L starts the binding
     * as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include hangs off slot 1 (looksContainer), not the root, at bindings index 2.
        sIncludes.setIncludes(1, new String[]{"item_empty_search_image"}, new int[]{2}, new int[]{R.layout.item_empty_search_image});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 5, which the constructor casts to ProgressBar, RecyclerView and
        // FrameLayout.
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.rvSearchedLooks, 4);
        sViewsWithIds.put(R.id.looksNoSearchWidget, 5);
    }

    public FragmentLooksSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLooksSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0: the emptySearchImage include.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixdaro.ecommerce.databinding.ItemEmptySearchImageBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Both containers, slot 1 and the root at slot 0, have their tags cleared after mapping.
        this.looksContainer.setTag(null);
        setContainedBinding(this.emptySearchImage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit and invalidates the include, so one rebind
                // refreshes both.
                mDirtyFlags = 0x2L;
        }
        emptySearchImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptySearchImage.hasPendingBindings()) {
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
            // Only local field 0 is observed; any other id returns false.
            case 0 :
                return onChangeEmptySearchImage((com.ixdaro.ecommerce.databinding.ItemEmptySearchImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptySearchImage(ItemEmptySearchImageBinding EmptySearchImage, int fieldId) {
        switch (fieldId) {
            // The whole-object change id 0 marks bit 0x1 and returns true so a rebind follows.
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
            // The mask is cleared unread; running the include's bindings is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptySearchImage);
    }
}
