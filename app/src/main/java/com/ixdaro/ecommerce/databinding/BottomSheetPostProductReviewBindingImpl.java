/*
 * Concrete binding for the bottom_sheet_post_product_review layout. Static tables map view ids and
 * one included progress layout into a 16-slot array, and the constructor passes the views up while
 * keeping the progress binding in a private field. The class holds no variables and observes no
 * fields, so a rebind only clears its dirty bit and runs the progress child's pending bindings.
 * invalidateAll and hasPendingBindings also reach into that child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class BottomSheetPostProductReviewBindingImpl extends BottomSheetPostProductReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the container holding the include, and slot 2 the progress
        // binding. Slots 3 to 15 hold the thirteen id-mapped views, so 3 + 13 = 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include's binding lands in slot 2, inside the view at slot 1.
        sIncludes.setIncludes(1, new String[]{"progress_view_center"}, new int[]{2}, new int[]{R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReview, 3);
        sViewsWithIds.put(R.id.ivProduct, 4);
        sViewsWithIds.put(R.id.tvProductName, 5);
        sViewsWithIds.put(R.id.tvProductShade, 6);
        sViewsWithIds.put(R.id.ivRatingLogo, 7);
        sViewsWithIds.put(R.id.tvReviewTitle, 8);
        sViewsWithIds.put(R.id.ratingBar, 9);
        sViewsWithIds.put(R.id.tvLeaveComment, 10);
        sViewsWithIds.put(R.id.tvThankYou, 11);
        sViewsWithIds.put(R.id.tvThanksReview, 12);
        sViewsWithIds.put(R.id.etReview, 13);
        sViewsWithIds.put(R.id.btnSubmitReview, 14);
        sViewsWithIds.put(R.id.btnContinue, 15);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Kept here rather than in the parent class, so code holding only the abstract type cannot
     * reach the progress binding.
     */
    @Nullable
    private final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressView;

    public BottomSheetPostProductReviewBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetPostProductReviewBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // 0 local fields means the included progress binding is contained but not observed. Its
        // property changes therefore never set a dirty bit here.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[1]
            , (android.widget.Button) _bindings[15]
            , (android.widget.Button) _bindings[14]
            , (android.widget.EditText) _bindings[13]
            , (android.widget.ImageView) _bindings[4]
            , (android.widget.ImageView) _bindings[7]
            , (android.widget.RatingBar) _bindings[9]
            , (android.widget.TextView) _bindings[10]
            , (android.widget.TextView) _bindings[5]
            , (android.widget.TextView) _bindings[6]
            , (android.widget.TextView) _bindings[3]
            , (android.widget.TextView) _bindings[8]
            , (android.widget.TextView) _bindings[11]
            , (android.widget.TextView) _bindings[12]
            );
        // Slots 0 and 1 were located by binding tag, so their tags are cleared once captured.
        this.container.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) _bindings[2];
        // As a contained child, the include rebinds and unbinds together with this binding.
        setContainedBinding(this.progressView);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, and it means everything is invalidated.
                mDirtyFlags = 0x1L;
        }
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is nothing to react to, so no change requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads the flags, so executing the child's bindings is the whole rebind.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.progressView);
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
