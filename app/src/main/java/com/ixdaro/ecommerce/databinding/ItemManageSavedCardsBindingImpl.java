/*
 * Binds the item_manage_saved_cards layout, whose root is a ConstraintLayout, to its six views. It
 * has no variables or observed fields. mapBindings fills slots by view id. The private constructor
 * reorders those slots into the superclass's parameter order, clears the root tag and requests a
 * rebind. The rebind only clears the dirty flag.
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

public class ItemManageSavedCardsBindingImpl extends ItemManageSavedCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table (tvCardName 1 through ivEdit 6). The casts in the constructor
        // read these indexes, so both must change together.
        sViewsWithIds.put(R.id.tvCardName, 1);
        sViewsWithIds.put(R.id.tvCardHolderName, 2);
        sViewsWithIds.put(R.id.tvExpiryDate, 3);
        sViewsWithIds.put(R.id.ivCardLogo, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
        sViewsWithIds.put(R.id.ivEdit, 6);
    }
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemManageSavedCardsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Seven slots: the root ConstraintLayout in slot 0 plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemManageSavedCardsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slots are read as 4, 5, 6, 2, 1, 3. For example, the superclass's first parameter,
        // ivCardLogo, comes from slot 4, and tvCardName from slot 1.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[6], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to collect the root into slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single dirty bit and schedules the first rebind.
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
            // Reads the flag under the lock that invalidateAll and executeBindings also use.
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
        // No observable fields are registered, so notifications never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

}
