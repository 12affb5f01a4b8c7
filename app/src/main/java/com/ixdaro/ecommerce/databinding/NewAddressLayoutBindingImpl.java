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
 * Binding for a layout with four text views and no variables, so there is nothing to bind beyond
 * the initial pass.
 */
public class NewAddressLayoutBindingImpl extends NewAddressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Keys are view ids, values are slots in the bindings array; slot 0 is left for the root,
        // so the array needs 5 entries.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvPersonName, 1);
        VIEW_IDS.put(R.id.tvAddress, 2);
        VIEW_IDS.put(R.id.tvPhoneNumber, 3);
        VIEW_IDS.put(R.id.tvEmailAddress, 4);
    }

    private long pendingFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public NewAddressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private NewAddressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor; slot numbers come from VIEW_IDS, not
        // from the order of the parameters.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Starting with every bit set counts as pending until the first pass clears it.
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists here, so a full invalidate is just bit 0.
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
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
