/*
 * Binds the fragment_reviews_filter layout: a root LinearLayout, six views with ids (two buttons,
 * two RecyclerViews, two TextViews) and one ReviewsFilterViewModel variable. The constructor
 * resolves the views into a seven-slot array through the id table, hands slots 1 to 6 to the
 * superclass fields and then invalidates everything. setViewModel, reached directly or through
 * setVariable, stores the model, sets bit 0 and requests a rebind. executeBindings only consumes
 * the dirty flags and writes nothing to the views.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class FragmentReviewsFilterBindingImpl extends FragmentReviewsFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 belongs to the root, so numbering
        // starts at 1 and the constructor casts bindings[1] to bindings[6] in this same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnApply, 1);
        sViewsWithIds.put(R.id.btnReset, 2);
        sViewsWithIds.put(R.id.ratingFilterList, 3);
        sViewsWithIds.put(R.id.ratingTitle, 4);
        sViewsWithIds.put(R.id.reviewFilterList, 5);
        sViewsWithIds.put(R.id.reviewTitle, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentReviewsFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentReviewsFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 (flag 1, "null" in the mapping) is set, not the viewModel bit; either
                // way mDirtyFlags is nonzero, so a rebind is pending.
                mDirtyFlags = 0x2L;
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
        // BR.viewModel is the only id accepted; the cast throws ClassCastException if the object
        // is not a ReviewsFilterViewModel, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel ViewModel) {
        // The field is stored before the flag and notification, so listeners for BR.viewModel that
        // call getViewModel see the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings, which clears the bit set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model is not held as an observed field (local field count 0), so its changes
        // never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock; the copy is not used afterwards, so no
            // view is updated here.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: viewModel
        flag 1: null
    flag mapping end*/
    //end
}
