/*
 * Binds a layout whose root ConstraintLayout holds an included progress_view_center layout and a
 * RecyclerView, and which has no variables of its own. The static tables tell mapBindings where
 * each view lands in a three-slot array, and the constructor hands those slots to the parent
 * class. mDirtyFlags records pending work: invalidateAll raises it, onFieldChange marks it and
 * executeBindings clears it. Each of these steps is also passed on to the included progress
 * binding.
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

import com.ixdaro.ecommerce.R;

public class FragmentArticleCategoryListBindingImpl extends FragmentArticleCategoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout, which carries the include whose binding lands in slot 1. The
        // RecyclerView is found by its rv_article_category id and lands in slot 2, so mapBindings
        // is asked for three slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_article_category, 2);
    }

    private long mDirtyFlags;

    public FragmentArticleCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentArticleCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ProgressViewCenterBinding) bindings[1], (RecyclerView) bindings[2], (ConstraintLayout) bindings[0]);
        // Bit 1 marks a change reported by the included progress binding and bit 2 marks a full
        // rebind. The -1 sets every bit until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1L;
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.progressView);
        // Clears the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is recorded as bit 2 alone, replacing any narrower change bits.
            this.mDirtyFlags = 2L;
        }
        this.progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // The own flags are checked first, under the lock. Only when they are clear does the
        // included binding decide the answer.
        return this.progressView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included progress binding. Every other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeProgressView((ProgressViewCenterBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressView(ProgressViewCenterBinding progressViewCenterBinding, int fieldId) {
        // Only field id 0 from the include raises bit 1. For example, flags of 0 become 1, and
        // returning true lets the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock, and the include then runs its own pending bindings
        // outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.progressView);
    }
}
