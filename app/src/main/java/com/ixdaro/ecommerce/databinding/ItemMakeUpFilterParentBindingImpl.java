/*
 * Binds the item_make_up_filter_parent layout to its views. Its slot order differs from the
 * superclass's parameter order, so the private constructor picks each slot by index. The root
 * ConstraintLayout is stored by the superclass rather than by a field here. After mapping, the
 * root tag is cleared and a rebind is requested. That rebind only clears the dirty flag, because
 * no variables exist.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemMakeUpFilterParentBindingImpl extends ItemMakeUpFilterParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow layout order, not the superclass parameter order. The constructor's
        // indexes must be kept in step with this table.
        sViewsWithIds.put(R.id.img_select_parent, 1);
        sViewsWithIds.put(R.id.tv_parent, 2);
        sViewsWithIds.put(R.id.img_drop_parent, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_parent_product_count, 6);
    }
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemMakeUpFilterParentBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Seven slots: the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMakeUpFilterParentBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Reorders the slots into the superclass's order. For example, imgDropParent takes slot 3
        // and tvParentProductCount takes slot 6, while the Barrier from slot 4 is passed first.
        super(bindingComponent, root, 0, (Barrier)bindings[4], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[1], (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[6], (View)bindings[5]
        );
        // rootLayout was already set by the superclass from slot 0, so the tag is cleared through
        // that inherited field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with the single dirty bit before the rebind is
                // requested.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

}
