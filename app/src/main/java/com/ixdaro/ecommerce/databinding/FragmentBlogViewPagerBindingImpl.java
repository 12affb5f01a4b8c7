/*
 * Maps the blog pager page's views into fields; there are no includes and nothing is observed. The
 * constructor fills five slots, reorders them into the parent's parameters and invalidates once. A
 * single dirty bit, 0x1, is all that is tracked, and executeBindings only clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentBlogViewPagerBindingImpl extends FragmentBlogViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots come from view ids, for example tvBlogReadMore to 2 and tvBlogBanner to 3.
        sViewsWithIds.put(R.id.ivBlogBanner, 1);
        sViewsWithIds.put(R.id.tvBlogReadMore, 2);
        sViewsWithIds.put(R.id.tvBlogBanner, 3);
        sViewsWithIds.put(R.id.tvBlogTitle, 4);
    }
    /**
     * The root constraint layout from slot 0 is kept here because the parent has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBlogViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBlogViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order rather than by slot number. For
        // example, slot 3 becomes bannerText and slot 2 becomes readMoreText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after it is captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the only bit defined here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // With no observed local fields, every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are computed, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs before the constructor body, so the invalidateAll call there sets the
     * final starting value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
