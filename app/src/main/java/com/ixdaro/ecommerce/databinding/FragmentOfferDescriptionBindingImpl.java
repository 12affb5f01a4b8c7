/*
 * Binds the offer description layout: the root LinearLayout fills slot 0 and the WebView, found by
 * id, fills slot 1. With no variables, includes or observed fields, its only state is a dirty
 * flag. invalidateAll sets that flag to 1, and executeBindings clears it without touching any
 * view.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class FragmentOfferDescriptionBindingImpl extends FragmentOfferDescriptionBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Views found by id start at slot 1 because the root takes slot 0.
        viewIdMap.put(R.id.webView, 1);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout linearLayout;

    public FragmentOfferDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private FragmentOfferDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1]);
        linearLayout = (LinearLayout) bindings[0];
        // The root is kept in a private field, and its tag is cleared once the array is built.
        linearLayout.setTag(null);

        setRootTag(root);
        // This call comes last, so the first pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 at construction and 1 after invalidateAll count as pending.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
