/*
 * Concrete binding for item_layout_photoslurp_community. It maps the view tree into a nine-slot
 * array, passes the mapped views to the parent constructor, and keeps the root ConstraintLayout
 * itself, because the parent declares no field for it. No variables are bound, so a pending flag
 * is the only state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each access under synchronized(this).
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemLayoutPhotoslurpCommunityBindingImpl extends ItemLayoutPhotoslurpCommunityBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Held here because the parent has no field for the root view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, so ids start at 1; cl_name_icon_layout takes that first slot.
        sViewsWithIds.put(R.id.cl_name_icon_layout,1);
        sViewsWithIds.put(R.id.ivImage,2);
        sViewsWithIds.put(R.id.tvTitle,3);
        sViewsWithIds.put(R.id.ivAction,4);
        sViewsWithIds.put(R.id.imgPost,5);
        sViewsWithIds.put(R.id.playButton,6);
        sViewsWithIds.put(R.id.txtTaggedProducts,7);
        sViewsWithIds.put(R.id.rvTaggedProducts,8);
    }

    public ItemLayoutPhotoslurpCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at index 0 and eight ids at indexes 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemLayoutPhotoslurpCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, bindings[5] (imgPost)
        // precedes bindings[4] (ivAction). Each cast must match the view type at its index.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        // Taken from index 0 after super, since the parent constructor does not accept it; it must
        // be set before the next line uses it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from there.
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the starting -1, means a bind is still pending.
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
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, since nothing is tracked separately.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a bind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
