/*
 * Binds the studio host layout by mapping five slots into a tab recycler, a tab layout, a pager
 * and an included progress binding, then invalidating everything. The progress binding is observed
 * as local field 0, and a change in it ORs in a dirty bit. executeBindings resets the bits under
 * the instance lock and forwards the rebind to the child. hasPendingBindings checks this binding
 * first and then the child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdaro.ecommerce.R;

public class FragmentXoStudioHostBindingImpl extends FragmentXoStudioHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 is the progress layout included under the root, 2 is the tab
        // recycler, 3 is the tab layout and 4 is the pager; mapBindings gets the same count of 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTabs, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentXoStudioHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentXoStudioHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, and slot 0 maps to the progress binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ProgressViewCenterBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the child to this binding before invalidateAll, which also invalidates the child.
        setContainedBinding(progressViewCenter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind, and bit 0x1 records a child change.
                mDirtyFlags = 0x2L;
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
        if (progressViewCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id and value returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(ProgressViewCenterBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for every property of the included binding
            case 0: {
                synchronized(this) {
                        // ORing leaves an earlier full-rebind bit in place; for example, 0x2
                        // becomes 0x3.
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
            // Reset comes first, so a child change arriving mid-rebind sets a bit again instead of
            // being erased.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
