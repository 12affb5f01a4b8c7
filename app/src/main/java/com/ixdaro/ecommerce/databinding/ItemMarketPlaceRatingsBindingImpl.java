/*
 * Binds a layout whose root is a ConstraintLayout to four views: an image view, a
 * CustomRatingBarView and two text views. It has no variables or observed fields. mapBindings
 * places views in slots by id. The private constructor hands those slots to the superclass in its
 * parameter order, clears the root tag and marks the binding dirty. The rebind that follows only
 * clears the flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;

public class ItemMarketPlaceRatingsBindingImpl extends ItemMarketPlaceRatingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is ivCompanyLogo, 2 rbMarketPlaceRatings, 3 tvStars and 4 tvMarketPlaceRatings.
        // The casts below depend on these numbers.
        sViewsWithIds.put(R.id.ivCompanyLogo, 1);
        sViewsWithIds.put(R.id.rbMarketPlaceRatings, 2);
        sViewsWithIds.put(R.id.tvStars, 3);
        sViewsWithIds.put(R.id.tvMarketPlaceRatings, 4);
    }
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemMarketPlaceRatingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Five slots: the root in slot 0 plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMarketPlaceRatingsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slots 1 and 2 go first, then slot 4 is passed before slot 3, so tvMarketPlaceRatings
        // precedes tvStars in the superclass call.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (CustomRatingBarView)bindings[2], (TextView)bindings[4], (TextView)bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit in place of the initial -1 and requests the first rebind.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observable fields registered, no change notification triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the rebind only resets the flag, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

}
