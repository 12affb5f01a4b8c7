/*
 * Binds a row holding a country mobile code text. The constructor maps a ConstraintLayout root and
 * the tvCountryMobileCode TextView, passes the TextView to the base class and schedules a first
 * pass. No data is bound, so the pending flag is the only state: invalidateAll sets it and
 * executeBindings clears it under the object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * A static layout; the root is in slot 0 and the code text in slot 1.
 */
public class RawCountryCodeBindingImpl extends RawCountryCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // This slot number is the index the constructor casts to TextView.
        VIEW_IDS.put(R.id.tvCountryMobileCode, 1);
    }

    private long pendingFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RawCountryCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers the root slot plus the one id slot.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private RawCountryCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // Pending until the first pass.
        this.pendingFlags = -1L;
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; both arguments are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
