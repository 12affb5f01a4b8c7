/*
 * Binds the wishlist listing layout without observing any field. The constructor maps six slots
 * into views, keeps the included progress binding in a private field and marks everything dirty. A
 * rebind clears the single flag and pushes pending work to the progress binding, and the pending
 * check also asks that child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentWishlistListingBindingImpl extends FragmentWishlistListingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 is the progress layout included under the root, 2 is the scroll
        // view, 3 is the empty-list recycler, 4 is the frame and 5 is the products recycler.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.rvEmptyWishlist, 3);
        sViewsWithIds.put(R.id.flWidget, 4);
        sViewsWithIds.put(R.id.rvWishlistProducts, 5);
    }
    // views
    @Nullable
    private final ProgressViewCenterBinding progressViewCenter;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentWishlistListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWishlistListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, changes inside the progress binding are not observed here, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            );
        // This must be assigned before invalidateAll below, which calls invalidateAll on it; in
        // the reverse order that call would dereference null.
        this.progressViewCenter = (ProgressViewCenterBinding) bindings[1];
        setContainedBinding(progressViewCenter);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        progressViewCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child has unsent changes.
        if (progressViewCenter.hasPendingBindings()) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a request made during its rebind stays recorded.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
