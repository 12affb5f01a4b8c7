/*
 * Binds the swipe-refresh feed layout by mapping seven views found by id, two tagged layouts and
 * one included social layout into a ten-slot array. The constructor hands the slots to the parent,
 * registers the child and calls invalidateAll, which sets the full-rebind bit and invalidates the
 * child. A change in the child reaches onFieldChange as local field 0 and sets bit 0.
 * executeBindings clears all bits and flushes the child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FragmentNewWidgetSwipeRefreshBindingImpl extends FragmentNewWidgetSwipeRefreshBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // View 1, the inner ConstraintLayout, contains the social include, whose binding goes to
        // slot 2.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[]{"layout_whatsonmind_social"}, new int[]{2}, new int[]{com.ixdaro.ecommerce.R.layout.layout_whatsonmind_social});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.ixdaro.ecommerce.R.id.appbar, 3);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.ctl_toolbar, 4);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.rv_topics_list, 5);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.swiperefresh, 6);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.rvPersonalizedFeed, 7);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.progressIndicator, 8);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.fabAddPost, 9);
    }

    // Bit 0: included social layout changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public FragmentNewWidgetSwipeRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private FragmentNewWidgetSwipeRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root coordinator layout, and the single local field is the included social
        // binding.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (CoordinatorLayout) bindings[0], (CollapsingToolbarLayout) bindings[4], (ImageView) bindings[9], (LayoutWhatsonmindSocialBinding) bindings[2], (ProgressBar) bindings[8], (RecyclerView) bindings[7], (RecyclerView) bindings[5], (ConstraintLayout) bindings[1], (SwipeRefreshLayout) bindings[6]);
        coordinatorLayout.setTag(null);
        setContainedBinding(layoutWhatsonmindSocial);
        constraintLayout.setTag(null);

        setRootTag(root);
        // This call must follow the super call, because invalidateAll uses
        // layoutWhatsonmindSocial, which that call assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; a pending child bit is dropped because every pass flushes
            // the child anyway.
            dirtyFlags = 2;
        }
        // The child is marked dirty too, so it also reports pending bindings.
        layoutWhatsonmindSocial.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutWhatsonmindSocial.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 exists, and any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWhatsonmindSocial((LayoutWhatsonmindSocialBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutWhatsonmindSocial(LayoutWhatsonmindSocialBinding LayoutWhatsonmindSocial, int fieldId) {
        // Only fieldId 0 counts. With the flags at 2 after invalidateAll, a change here makes them
        // 3.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset first and then the child is flushed; this layout has no
            // expressions of its own to apply.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutWhatsonmindSocial);
    }
}
