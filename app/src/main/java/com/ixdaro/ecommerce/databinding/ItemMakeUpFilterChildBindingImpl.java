/*
 * Binds the item_make_up_filter_child layout, whose root is a ConstraintLayout, to its four child
 * views. It carries no variables or observed fields. mapBindings finds the views by id and places
 * them in numbered slots. The private constructor casts those slots into the superclass's view
 * fields, clears the root tag and requests a first rebind. Each rebind only resets the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemMakeUpFilterChildBindingImpl extends ItemMakeUpFilterChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow this order, and the constructor's casts read the same indexes, so
        // the two must change together.
        sViewsWithIds.put(R.id.img_select_child, 1);
        sViewsWithIds.put(R.id.tv_child, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemMakeUpFilterChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Five slots: the root ConstraintLayout in slot 0 plus the four mapped views in slots 1 to
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMakeUpFilterChildBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Here the slot order matches the superclass parameter order: image, child text, count
        // text, line view.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3], (View)bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so the framework can later find the binding from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. Setting it and calling requestRebind leads to
                // executeBindings running later.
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
        // With no observable fields registered, change notifications never mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

}
