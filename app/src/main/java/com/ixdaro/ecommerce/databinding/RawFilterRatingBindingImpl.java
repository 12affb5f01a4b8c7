/*
 * Binds a filter rating row: mapBindings fills a 4-slot array from the view tree, and the
 * constructor passes the CustomRatingBarView, MaterialRadioButton and AppCompatTextView slots to
 * the base class in that argument order while keeping the ConstraintLayout root. No data is bound,
 * so the only state is the pending flag. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;

/**
 * A static row with no variables; slots 1 to 3 come from VIEW_IDS, and the root is in slot 0.
 */
public class RawFilterRatingBindingImpl extends RawFilterRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txtvw_rating_title, 1);
        VIEW_IDS.put(R.id.rating, 2);
        VIEW_IDS.put(R.id.rdobtn_rating_sel, 3);
    }

    private long pendingFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RawFilterRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one root slot plus the three id slots; adding an id means raising this count.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private RawFilterRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the VIEW_IDS slots: rating is 2, the radio button 3 and the title 1.
        super(bindingComponent, root, 0
                , (CustomRatingBarView) bindings[2]
                , (MaterialRadioButton) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        // Pending until the first pass.
        this.pendingFlags = -1L;
        // Slot 0 is the root, so a different root type in the layout would fail this cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first pass.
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
        // With no variables, both arguments are ignored and any id returns true.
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
        // A pass only clears the flag, since there is nothing to bind.
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
