/*
 * Concrete binding for fragment_share_share that maps its tree into three slots: the root
 * LinearLayout, an included progress view binding and a RecyclerView. Invalidation, pending checks
 * and execution are passed through to the included binding. invalidateAll sets bit 0x2, and a
 * whole-binding change from the child sets 0x1. executeBindings clears both before running the
 * child's pending work.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentShareShareBindingImpl extends FragmentShareShareBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, the progress_view_center include at 1 (declared under the view
        // in slot 0), and the view with id rvLooksShare at 2, mapped just below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"progress_view_center"}
            , new int[] {1}
            , new int[] {R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvLooksShare, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size 3 must match the slot indexes used in the casts below; index 2 is the
        // highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShareShareBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves field slot 0 for the included progress binding, the
        // only id that onFieldChange handles.
        super(bindingComponent, root, 1
            , (ProgressViewCenterBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding; this relies on progressViewBinding having been assigned
        // by the super call above.
        setContainedBinding(this.progressViewBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full refresh reaches the included progress layout.
        progressViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside this binding's lock, after the own-flag test has found
        // nothing pending.
        if (progressViewBinding.hasPendingBindings()) {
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
                return onChangeProgressView((ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, flags 0x2 from invalidateAll plus a fieldId 0 change from the child give 0x3,
     * which counts as pending until executeBindings. A non-zero fieldId returns false and sets
     * nothing.
     */
    private boolean onChangeProgressView(ProgressViewCenterBinding ProgressView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change the child reports now leaves 0x1 set for
        // the next pass.
        executeBindingsOn(progressViewBinding);
    }
}
