/*
 * Binds the bite-sized content item layout without any bound variables. It finds the layout's
 * views by id and tracks only a dirty flag. Construction maps the views into an array indexed by
 * sViewsWithIds, hands them to the base constructor, tags the root and calls invalidateAll, which
 * marks the binding dirty and requests a rebind. executeBindings only clears the flag, so
 * hasPendingBindings becomes false after the first pass and true again after each invalidateAll.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemBiteSizedContentBindingImpl extends ItemBiteSizedContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set). Because that is nonzero, hasPendingBindings reports true even
     * before the constructor's invalidateAll and the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot this view gets in the array that mapBindings returns. Slot 0
        // holds the root, so the four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.imageCard, 1);
        sViewsWithIds.put(R.id.clItemParent, 2);
        sViewsWithIds.put(R.id.ivBiteSizeImage, 3);
        sViewsWithIds.put(R.id.tvBiteSizeImageDescription, 4);
    }

    public ItemBiteSizedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots: the root plus the four ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before requesting the rebind, so hasPendingBindings already returns
            // true while that rebind is still waiting to run.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole pass. It holds the same
            // lock as invalidateAll so the two writes cannot interleave.
            dirtyFlags = 0L;
        }
    }

    private ItemBiteSizedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Views are picked by slot, not by array order. For example, clItemParent is slot 2 and is
        // passed first as the item parent, the card is slot 1, the image is slot 3 and the
        // description is slot 4.
        super(bindingComponent, root, 0, (ConstraintLayout) views[2],
            (CardView) views[1],
            (ImageView) views[3],
            (TextView) views[4]
        );
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

}
