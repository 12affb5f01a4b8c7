/*
 * Maps the blog search layout's views into fields and keeps the included empty-search binding
 * refreshed with this one. The constructor fills six slots, gives them to the parent, registers
 * the included binding as a child and invalidates. Bit 0x1 records a change reported by the
 * included binding, and 0x2 is the full-invalidate bit. executeBindings clears both bits and only
 * forwards to the included binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentBlogsSearchBindingImpl extends FragmentBlogsSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, and 1 is the content layout whose include puts the
        // empty-search binding into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"item_empty_search_image"}, new int[] {2}, new int[] {R.layout.item_empty_search_image});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take the other slots: progress_view in 3, rvSearchedBlogs in 4 and
        // blogNoSearchWidget in 5.
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.rvSearchedBlogs, 4);
        sViewsWithIds.put(R.id.blogNoSearchWidget, 5);
    }
    /**
     * All bits start set, and invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBlogsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBlogsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 1, the included empty-search binding is observed as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixdaro.ecommerce.databinding.ItemEmptySearchImageBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the content layout's tag once it is held.
        this.contentLayout.setTag(null);
        // Links the included binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.emptySearchView);
        // The root is kept privately, since only the content layout is exposed as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the all-invalid bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so its views also refresh.
        emptySearchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also keeps this binding pending.
        if (emptySearchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variables; every id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptySearchView(((com.ixdaro.ecommerce.databinding.ItemEmptySearchImageBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0, all fields changed, sets 0x1 and returns true so a rebind follows. Any other id
     * returns false.
     */
    private boolean onChangeEmptySearchView(com.ixdaro.ecommerce.databinding.ItemEmptySearchImageBinding binding, int fieldId) {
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
            // The flags are cleared under the lock before forwarding, so a change during
            // forwarding sets a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending updates immediately.
        ViewDataBinding.executeBindingsOn(emptySearchView);
    }
    /* flag mapping
        flag 0 (0x1L): emptySearchView
        flag 1 (0x2L): null
    flag mapping end*/
}
