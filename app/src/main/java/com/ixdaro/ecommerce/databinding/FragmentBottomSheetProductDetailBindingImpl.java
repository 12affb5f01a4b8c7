/*
 * Binds the product detail bottom sheet layout to its views and tracks only whether a binding pass
 * is pending. The public constructor has mapBindings walk the inflated tree into an array, and the
 * private one casts its slots into the fields of FragmentBottomSheetProductDetailBinding. No
 * expressions or observable fields are bound, so mDirtyFlags is the only state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class FragmentBottomSheetProductDetailBindingImpl extends FragmentBottomSheetProductDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Keys are view ids, values are slots in the array mapBindings returns; slot 0 is the
        // root, so the highest slot 2 gives the array size of 3 used below.
        sViewsWithIds.put(R.id.productCustomView, 1);
        sViewsWithIds.put(R.id.llProgressBar, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentBottomSheetProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View rootView) {
        this(root, rootView, mapBindings(root, rootView, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetProductDetailBindingImpl(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        // The 0 means no observable fields are watched; slot 2 (the progress LinearLayout) is
        // passed before slot 1 (the custom view) because arguments follow the superclass parameter
        // order, not slot order.
        super(root, rootView, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.ProductBottomSheetCustomView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is cleared, then setRootTag records this binding on the root view
        // so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
