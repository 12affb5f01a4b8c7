/*
 * Concrete binding for the module-five child layout, whose root is a CardView. The constructor
 * fills a three-slot array in one pass over the tree, passes the inner ConstraintLayout and
 * ImageView up, and keeps the CardView privately. The layout declares no variables, so a rebind
 * only resets mDirtyFlags to 0, and every invalidateAll sets it back to 1.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemMultimediaModuleFiveChildBindingImpl extends ItemMultimediaModuleFiveChildBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, becomes 1 once the constructor calls invalidateAll, and becomes 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the CardView at the root of the layout. It is distinct from the parent's public
     * rootLayout field.
     */
    @NonNull
    private final CardView cardRoot;

    public ItemMultimediaModuleFiveChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root CardView at 0, clModuleCarouselFive at 1 and ivImage at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMultimediaModuleFiveChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the public rootLayout and slot 2 the imageView. These casts must match
        // the ids' positions in sViewsWithIds.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (ImageView)bindings[2]);
        this.cardRoot = (CardView)bindings[0];
        // Resets the CardView's tag, and then setRootTag records this binding on the root view.
        this.cardRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is ever handled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work done on a rebind is clearing the pending flags.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clModuleCarouselFive, 1);
        // Assigns ivImage to slot 2, after the ConstraintLayout at slot 1.
        sViewsWithIds.put(R.id.ivImage, 2);
    }
}
