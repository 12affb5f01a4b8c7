/*
 * Fills ItemSubscriptionViewBinding's twelve views from an inflated tree whose root is a
 * ConstraintLayout, and tracks whether a rebind is due. The public constructor runs mapBindings
 * with a twelve-slot array. The root goes to slot 0, and eleven id'd views go to slots 1 to 11 per
 * sViewsWithIds, among them two check boxes, three constraint layouts and a RecyclerView. The
 * private constructor casts each slot, passes it on, then marks the binding dirty. With no
 * variables and no observable fields, executeBindings only clears the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemSubscriptionViewBindingImpl extends ItemSubscriptionViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order the ids are listed, not the order the base constructor wants; the
        // constructor below reorders them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.clNextOrderDiscount, 2);
        sViewsWithIds.put(R.id.ivBgImage, 3);
        sViewsWithIds.put(R.id.cbNextOrderDiscount, 4);
        sViewsWithIds.put(R.id.clSecretStore, 5);
        sViewsWithIds.put(R.id.cbSecretStore, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvMoreProducts, 8);
        sViewsWithIds.put(R.id.llProductImages, 9);
        sViewsWithIds.put(R.id.ivStickyBanner, 10);
        sViewsWithIds.put(R.id.rvProductImages, 11);
    }

    public ItemSubscriptionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order: cbNextOrderDiscount (slot 4) first, then
        // cbSecretStore (slot 6), and the root ConstraintLayout from slot 0 in ninth place. Each
        // cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // rootLayout is the slot 0 view passed above, so this clears the root's tag before
        // setRootTag stores the binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
