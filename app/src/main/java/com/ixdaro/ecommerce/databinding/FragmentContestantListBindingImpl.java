/*
 * Binds the contestant list fragment layout by pulling the root ConstraintLayout, the list
 * RecyclerView, the submit button and an included progress-view binding out of the inflated view
 * tree. Its own state is only a dirty-flag word that records a full invalidate or a change in the
 * progress view. executeBindings clears that word and runs the included binding's pending work.
 * The progress view is observed as local field 0, which is why the super call passes a local field
 * count of 1.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentContestantListBindingImpl extends FragmentContestantListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 is the included progress_view_center layout
        // (include position 0 on the root), and 2 and 3 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{com.ixdaro.ecommerce.R.layout.progress_view_center});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.rv_contestant_list, 2);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.btn_submit, 3);
    }

    public FragmentContestantListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 4-entry array from sIncludes and sViewsWithIds;
        // the private constructor then casts each slot by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContestantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its changes and rebinds go through this
        // binding.
        setContainedBinding(this.progressViewCenter);
        setRootTag(root);
        // Forces the first bind; the field initializer's all-ones value is replaced by 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Cascades to the included binding so both rebind together; hasPendingBindings below
        // checks both in the same way.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressViewChanged((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressViewChanged(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressView, int fieldId) {
        // 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the progress-view bit; executeBindings zeroes every bit regardless of
                    // which ones are set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel ViewModel) {
        // Nothing in this layout is bound to the view model.
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
    // dirty flag: 0x1 the included progress view changed, 0x4 everything was invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
