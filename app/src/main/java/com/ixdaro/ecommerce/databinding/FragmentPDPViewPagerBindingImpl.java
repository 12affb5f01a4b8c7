/*
 * Builds the pager layout's binding and links it to the binding of the included swipe tutorial.
 * mapBindings fills three slots: the root at 0, the include at 1 and the ViewPager at 2. The
 * constructor registers the child with setContainedBinding so that changes in the child reach this
 * binding's onFieldChange. Invalidation, the pending check and execution all pass down to the
 * child, so refreshing this binding refreshes the tutorial too.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentPDPViewPagerBindingImpl extends FragmentPDPViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Three slots, one per entry in the bindings array. setIncludes says the root at index 0
        // contains the layout_swipe_tutorial include, whose binding goes to slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"layout_swipe_tutorial"}, new int[] {1}, new int[] {R.layout.layout_swipe_tutorial});
    }
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the pager needs an ID mapping here, because the included layout is found through
        // includedLayouts.
        viewIdMap.put(R.id.pager, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public FragmentPDPViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private FragmentPDPViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the contained swipe tutorial binding, which
        // onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.LayoutSwipeTutorialBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Must run after super() has assigned swipeTutorial, since it registers that field.
        setContainedBinding(this.swipeTutorial);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's full-refresh flag, and bit 0x1 is kept for changes
                // that the child reports.
                dirtyFlags = 0x2L;
        }
        swipeTutorial.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the child has unbound changes, even if this
        // binding's own flags are zero.
        if (swipeTutorial.hasPendingBindings()) {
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
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwipeTutorial((com.ixdaro.ecommerce.databinding.LayoutSwipeTutorialBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwipeTutorial(LayoutSwipeTutorialBinding SwipeTutorial, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true so that a rebind is scheduled. Any other id
        // leaves the flags alone and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the child's pending bindings after the local flags are cleared, so executing the
        // pager layout also refreshes the tutorial views.
        ViewDataBinding.executeBindingsOn(this.swipeTutorial);
    }
}
