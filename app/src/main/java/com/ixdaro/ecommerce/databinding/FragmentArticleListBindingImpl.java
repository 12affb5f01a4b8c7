/*
 * Binds the fragment_article_list layout: a root ConstraintLayout holding an included
 * progress_view_center layout and the article RecyclerView. The static tables place these into
 * three slots for mapBindings, and the private constructor passes them on to
 * FragmentArticleListBinding. A single mDirtyFlags word, guarded by this instance's lock, records
 * pending work. invalidateAll sets it, onFieldChange ORs in change bits, and executeBindings
 * clears it before it lets the included progress binding run.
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

public class FragmentArticleListBindingImpl extends FragmentArticleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) carries the include, which goes to slot 1. The RecyclerView is matched
        // by its rv_article id into slot 2, three slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_article, 2);
    }

    private long mDirtyFlags;

    public FragmentArticleListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentArticleListBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 1, (ProgressViewCenterBinding) bindings[1], (RecyclerView) bindings[2], (ConstraintLayout) bindings[0]);
        // Every bit is set first, and invalidateAll then replaces this with the full-rebind bit
        // (2). Bit 1 is kept for changes in the include.
        this.mDirtyFlags = -1L;
        // Ties the include to this binding so that its rebind requests reach this binding.
        setContainedBinding(this.progressView);
        // Clears the root layout's tag now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated too, so a full rebind here also refreshes the progress view.
        this.progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // Returns true as soon as the own flags are non-zero, and otherwise defers to the include.
        return this.progressView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProgressView((ProgressViewCenterBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProgressView(ProgressViewCenterBinding progressViewCenterBinding, int fieldId) {
        // Field id 0 ORs in bit 1. For example, flags of 2 become 3, and the true result asks for
        // a rebind.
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
        // The flags are reset under the lock before the include executes, so work marked later is
        // not lost.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.progressView);
    }
}
