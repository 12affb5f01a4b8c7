/*
 * Builds the product details info binding from an array of root views, so both constructors take
 * View[]. mapBindings fills thirteen slots across the roots, the parent gets roots[0] as its root,
 * and every root is tagged with this binding. The layout has no variables or observed fields, so
 * the binding state is one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class LayoutProductDetailsInfoBindingImpl extends LayoutProductDetailsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold the header RecyclerView, the FrameLayout and the RelativeLayout, which
        // have no id entry; the ids fill slots 3 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvReviewsHeader, 3);
        sViewsWithIds.put(R.id.tvOverallRatinig, 4);
        sViewsWithIds.put(R.id.tvAverageRating, 5);
        sViewsWithIds.put(R.id.ratingProduct, 6);
        sViewsWithIds.put(R.id.tvNoOfRatings, 7);
        sViewsWithIds.put(R.id.lnrlytProductReviewCta, 8);
        sViewsWithIds.put(R.id.btnPostReview, 9);
        sViewsWithIds.put(R.id.btnAskQuestion, 10);
        sViewsWithIds.put(R.id.reviewsRecylerView, 11);
        sViewsWithIds.put(R.id.tvShowMoreReviews, 12);
    }

    public LayoutProductDetailsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Thirteen slots hold the three views without ids plus the ten views listed above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private LayoutProductDetailsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the parent's single root view. The casts follow the parent's
        // parameter order, for example btnAskQuestion from slot 10 before btnPostReview from slot
        // 9.
        super(bindingComponent, roots[0], 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RatingBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags of the views in slots 0 to 2, the ones mapBindings found without an id
        // entry.
        this.headerRecyclerView.setTag(null);
        this.frameContainer.setTag(null);
        this.relativeContainer.setTag(null);
        // Tags each root in the array with this binding, not just roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
