/*
 * Connects one inflated layout to the view fields of ItemGlammStudioBinding without binding any
 * data. The constructor collects the root and five views by id into an array and passes them,
 * cast, to the superclass. A single dirty flag, read and written only under the object's lock,
 * ties invalidateAll (which sets it), executeBindings (which clears it) and hasPendingBindings
 * (which reads it).
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemGlammStudioBindingImpl extends ItemGlammStudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id gets its own slot in the bindings array; slot 0 is the root, so these ids
        // fill slots 1 to 5 in the order of the puts.
        sViewsWithIds.put(R.id.imgLayout, 1);
        sViewsWithIds.put(R.id.imgBlog, 2);
        sViewsWithIds.put(R.id.ivYoutube, 3);
        sViewsWithIds.put(R.id.tvBlogTitle, 4);
        sViewsWithIds.put(R.id.tvBlogDesc, 5);
    }

    public ItemGlammStudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private ItemGlammStudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters: imgBlog sits in slot 2 but
        // is the first view argument. A cast that does not match the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
