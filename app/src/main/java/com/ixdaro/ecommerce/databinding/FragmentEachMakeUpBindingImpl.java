/*
 * Binds the fragment_each_make_up layout, which includes one filter/sort layout. The constructor
 * resolves twelve views, including the included FilterSortFragmentBinding in slot 2. It registers
 * that child, observes it as local field 0, and forwards invalidation and pending checks to it.
 * The parent has no variables of its own, so its binding pass only clears its flags and executes
 * the child's bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdaro.ecommerce.BR;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentEachMakeUpBindingImpl extends FragmentEachMakeUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The size 12 matches the bindings array. The entry records that the LinearLayout in slot
        // 1 includes filter_sort_fragment and that the included binding is placed in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(1
            , new String[] {"filter_sort_fragment"}
            , new int[] {2}
            , new int[] {com.ixdaro.ecommerce.R.layout.filter_sort_fragment});
        viewsWithIds = new SparseIntArray();
        // The remaining views are found by id into slots 3 to 11; slots 0 to 2 are the root, the
        // include container and the included binding.
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.flFlashSale, 3);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.swipeRefreshLayout, 4);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.eachMakeupRecyclerview, 5);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.layout_no_result, 6);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.tv_no_result, 7);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.tv_modify_desc, 8);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.btn_clear, 9);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.recycler_view_progress, 10);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.productLoader, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout filterSortContainer;
    // bit 0: included filter/sort binding changed, bit 1: full rebind
    private  long dirtyFlags = -1;
    public FragmentEachMakeUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private FragmentEachMakeUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 so ViewDataBinding can track one observable, which is
        // the included binding handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[9]
            , (RecyclerView) bindings[5]
            , (FilterSortFragmentBinding) bindings[2]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[11]
            , (ProgressBar) bindings[10]
            , (SwipeRefreshLayout) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            );
        // Makes filterSort route its rebind requests through this binding, so its updates run
        // within this binding's pass.
        setContainedBinding(this.filterSort);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterSortContainer = (LinearLayout) bindings[1];
        this.filterSortContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 2;
        }
        // The included binding is invalidated as well, so a full rebind refreshes both layouts.
        filterSort.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because the child's bindings are
        // executed from this binding's pass.
        if (filterSort.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable belongs to this layout itself. Every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included filterSort binding; any other id is not observed and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onFilterSortChanged((FilterSortFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFilterSortChanged(FilterSortFragmentBinding binding, int fieldId) {
        // Only a change that covers all properties of the child sets bit 0 and returns true.
        // Changes to a specific field id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both bits are discarded without being read, because no view in this layout depends on
        // them.
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the child's pending bindings now, so the included layout is brought up to date in
        // the same pass.
        ViewDataBinding.executeBindingsOn(filterSort);
    }
}
