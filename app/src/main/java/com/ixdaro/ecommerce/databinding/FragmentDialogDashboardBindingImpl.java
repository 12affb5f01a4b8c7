/*
 * Maps the dashboard dialog layout's title, description and OK button into the base binding's
 * fields and keeps the dirty-flag bookkeeping that the data-binding runtime expects. The public
 * constructor builds a 4-slot bindings array with mapBindings. The private constructor casts the
 * slots, clears the root tag and calls invalidateAll, which sets the single flag and requests a
 * rebind. A later executeBindings clears the flag, so hasPendingBindings turns false. The layout
 * declares no variables or observed fields, so setVariable and onFieldChange change no state.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Dialog layout with no binding expressions; only id lookups for three views.
 */
public class FragmentDialogDashboardBindingImpl extends FragmentDialogDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 fit the 4-element array below, with the root at slot 0.
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvDescription, 2);
        viewsWithIds.put(R.id.tvOk, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before
     * invalidateAll runs; only bit 0 is ever set afterwards.
     */
    private  long dirtyFlags = -1;
    public FragmentDialogDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private FragmentDialogDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: description, button, title.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        // Slot 0 holds the root the layout map filled in; its tag is cleared before setRootTag
        // records this binding on the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
        // Nothing to bind, so the pass only resets the flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
