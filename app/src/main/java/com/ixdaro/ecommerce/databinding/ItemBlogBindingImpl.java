/*
 * Binds the blog item layout, which has no bound variables. It locates five views, the root plus
 * four ids, and keeps only a dirty flag of its own. The constructor passes the mapped views to the
 * base class and reuses the inherited rootLayout field for the root. It then tags the root and
 * invalidates. The flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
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

public class ItemBlogBindingImpl extends ItemBlogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Initialised to -1, which is nonzero, so hasPendingBindings reports pending work before the
     * first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to the card, product image, YouTube icon and name; slot 0 is reserved
        // for the root.
        sViewsWithIds.put(R.id.imgCard, 1);
        sViewsWithIds.put(R.id.productImage, 2);
        sViewsWithIds.put(R.id.ivYoutube, 3);
        sViewsWithIds.put(R.id.tvBlogName, 4);
    }

    public ItemBlogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 5 slots, covering the root and the four ids.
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
            // The flag is written inside the lock and before requestRebind, so a concurrent
            // hasPendingBindings check cannot miss the pending rebind.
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
            // There are no expressions to evaluate, so clearing the flag is all the pass does.
            dirtyFlags = 0L;
        }
    }

    private ItemBlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments are chosen by slot. The YouTube icon is slot 3 and is passed before the
        // product image in slot 2, matching the base constructor's order (youtubeIcon, then
        // productImage).
        super(bindingComponent, root, 0, (ConstraintLayout) views[0],
            (CardView) views[1],
            (ImageView) views[3],
            (ImageView) views[2],
            (TextView) views[4]
        );
        // Uses the inherited public rootLayout that super just set from slot 0, so this class
        // needs no separate root field.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
