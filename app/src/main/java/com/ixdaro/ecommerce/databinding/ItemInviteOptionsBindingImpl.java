/*
 * Concrete binding for the invite-options item. It maps the view tree into a 16-slot array, passes
 * the views to the parent constructor, and marks itself dirty so the first bind is scheduled. No
 * variables or observables are bound, so a pending flag is the only state. invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Each access
 * to the flag is wrapped in synchronized(this).
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemInviteOptionsBindingImpl extends ItemInviteOptionsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Id-to-index table for mapBindings; index 0 is left for the root. The shimmer view's id
        // is spelled shimmer_view_invite_friends, while its field is shimmerViewInviteFriends.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_view_invite_friends,1);
        sViewsWithIds.put(R.id.imgWhatApp,2);
        sViewsWithIds.put(R.id.bgGreen,3);
        sViewsWithIds.put(R.id.tvInviteViaWhatsApp,4);
        sViewsWithIds.put(R.id.tvOrInviteVia,5);
        sViewsWithIds.put(R.id.cvFacebook,6);
        sViewsWithIds.put(R.id.ivFacebook,7);
        sViewsWithIds.put(R.id.tvFacebook,8);
        sViewsWithIds.put(R.id.cvMessage,9);
        sViewsWithIds.put(R.id.ivMessage,10);
        sViewsWithIds.put(R.id.tvMessageApp,11);
        sViewsWithIds.put(R.id.cvMore,12);
        sViewsWithIds.put(R.id.ivMore,13);
        sViewsWithIds.put(R.id.tvMoreApps,14);
        sViewsWithIds.put(R.id.mainGroup,15);
    }

    public ItemInviteOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at index 0 plus fifteen ids at indexes 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemInviteOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not index order. bgGreen comes first
        // from bindings[3], and the root from bindings[0] is the tenth argument. Each cast must
        // match the type of the view at that index.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that the root carried during mapping.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Sets the dirty flag and requests the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind is pending.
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
                // One bit suffices because nothing in this layout is tracked separately.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; the base class schedules executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flag is all the bind does.
            mDirtyFlags = 0;
        }
    }
}
