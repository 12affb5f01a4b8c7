/*
 * Binds the blog category card layout, which has no bound variables. It maps the root and four ids
 * into a 5-slot array and passes four views to the base class. It keeps the CardView root
 * privately, tags it and invalidates. Each invalidateAll sets a dirty flag and requests a rebind.
 * executeBindings only clears that flag, which hasPendingBindings reports.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemBlogCateogyBindingImpl extends ItemBlogCateogyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootLayout;

    /**
     * Starts nonzero (-1, all bits set), so the binding reports pending work until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to the category name, the view-all button, the divider line and the
        // list; slot 0 is the root.
        sViewsWithIds.put(R.id.tvBlogCategoryName, 1);
        sViewsWithIds.put(R.id.btnViewAll, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.rvBlogDetails, 4);
    }

    public ItemBlogCateogyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 5 slots: the root plus the four ids above.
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
            // Marks the binding dirty under the lock before requesting the rebind, so
            // hasPendingBindings already reports true.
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
            // No expressions are bound, so the pass just resets the flag to zero.
            dirtyFlags = 0L;
        }
    }

    private ItemBlogCateogyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Passes views in constructor order, not slot order. For example, the button comes from
        // slot 2, the divider from slot 3, the list from slot 4 and the category name from slot 1.
        super(bindingComponent, root, 0, (Button) views[2],
            (View) views[3],
            (RecyclerView) views[4],
            (TextView) views[1]
        );
        // Slot 0 must be a CardView because this layout's root is cast to one; any other root type
        // would throw ClassCastException here.
        rootLayout = (CardView) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
