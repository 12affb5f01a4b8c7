/*
 * Fills ItemTextBinding's six views from an inflated tree whose root LinearLayout also serves as
 * the rootLayout field. mapBindings puts the root in slot 0 and five id'd views in slots 1 to 5
 * per sViewsWithIds. The private constructor casts each slot into the base class, clears the
 * root's tag, records the binding on the root and marks it dirty. Nothing is bound, so
 * executeBindings only resets mDirtyFlags, which hasPendingBindings reads.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemTextBindingImpl extends ItemTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids mix underscore and camel-case names. Each must equal the id used in the layout,
        // or mapBindings leaves that slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_pink, 1);
        sViewsWithIds.put(R.id.ll_text_item, 2);
        sViewsWithIds.put(R.id.tv_item, 3);
        sViewsWithIds.put(R.id.lineGreen, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
    }

    public ItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 entries: the root in slot 0 plus five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] appears second because rootLayout is the base constructor's second view
        // parameter; line_pink from slot 1 comes first.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Setting the flag before requestRebind makes the scheduled executeBindings see work to
        // clear, and hasPendingBindings returns true in the meantime.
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
