/*
 * Connects the inflated bucket-product row layout to sixteen named child views and its root
 * LinearLayout, and accepts no bindable variables. The static id table assigns each view id a slot
 * in the array that mapBindings fills. The private constructor then casts those slots into the
 * superclass fields. A single long of dirty flags, guarded by the instance lock, is shared by
 * three methods: invalidateAll marks work and requests a rebind, hasPendingBindings reports it,
 * and executeBindings takes and clears it.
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

public class ItemBucketProductBindingImpl extends ItemBucketProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so these ids take slots 1 to 16. Adding an id
        // needs the next free slot, a matching cast in the private constructor and a larger count
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addToBagText, 1);
        sViewsWithIds.put(R.id.averageRatingText, 2);
        sViewsWithIds.put(R.id.firstShadeImage, 3);
        sViewsWithIds.put(R.id.primaryShadeImage, 4);
        sViewsWithIds.put(R.id.productNameText, 5);
        sViewsWithIds.put(R.id.ratingCard, 6);
        sViewsWithIds.put(R.id.ratingCountText, 7);
        sViewsWithIds.put(R.id.rootLayout, 8);
        sViewsWithIds.put(R.id.shadeCountText, 9);
        sViewsWithIds.put(R.id.shadeGroup, 10);
        sViewsWithIds.put(R.id.subCategoryText, 11);
        sViewsWithIds.put(R.id.tryOnGroup, 12);
        sViewsWithIds.put(R.id.wishlistImage, 13);
        sViewsWithIds.put(R.id.productImage, 14);
        sViewsWithIds.put(R.id.tvProductMRP, 15);
        sViewsWithIds.put(R.id.tvProductOfferedPrice, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemBucketProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the sixteen mapped ids plus slot 0 for the root, so the returned array
        // is indexed 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemBucketProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so bindings[1] becomes addToBagText and bindings[16]
        // becomes tvProductOfferedPrice. A view whose type in the layout differs from its cast
        // throws ClassCastException here. The 0 means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the view has been mapped. setRootTag then records this
        // binding on the root view so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, the single flag in the mapping below. This replaces the
                // all-ones starting value with a nonzero one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // No variable id is accepted here, so every call returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A concurrent invalidateAll therefore
        // lands either in this snapshot or in the next pass. Nothing in the snapshot updates a
        // view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: null
    flag mapping end*/
    //end
}
