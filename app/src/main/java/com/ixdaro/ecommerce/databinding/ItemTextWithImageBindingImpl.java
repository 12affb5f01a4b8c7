/*
 * Builds the binding for a row layout whose root is a LinearLayout. The public constructor
 * collects the root plus five id-tagged views into an array. The private constructor passes them
 * to the base class, where the root itself becomes llInnerContainer. Nothing is bound to data, so
 * the dirty flag is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemTextWithImageBindingImpl extends ItemTextWithImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these five ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_pink, 1);
        sViewsWithIds.put(R.id.ll_rv_item, 2);
        sViewsWithIds.put(R.id.ll_text_item, 3);
        sViewsWithIds.put(R.id.tv_item, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    // nonzero while a rebind is pending
    private long dirtyFlags = -1L;

    public ItemTextWithImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 counts the root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTextWithImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as llInnerContainer, so that field and the root view are the
        // same object. Slot 5 (iv_arrow) comes first because ivArrow is the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the root's plain tag after mapBindings has used the root; here the root is reached
        // through llInnerContainer.
        this.llInnerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor's call here is what schedules the first pass, which in this class
            // only clears the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock because executeBindings writes the long under it
            // from the pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so a pass does nothing but mark bindings clean.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
