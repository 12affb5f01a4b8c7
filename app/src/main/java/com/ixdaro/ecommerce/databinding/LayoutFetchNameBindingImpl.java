/*
 * Builds the binding for that layout from an inflated root view. The static table maps ten view
 * ids to slots in an array that mapBindings fills, with slot 0 holding the root. The private
 * constructor casts those slots into the base class fields. No variables are bound here, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class LayoutFetchNameBindingImpl extends LayoutFetchNameBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each number is the array index where mapBindings places the view with that id. The array
        // is sized 11, so slots 1 to 10 plus the root at 0 all fit.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backgroundView, 1);
        viewsWithIds.put(R.id.imgHelloCallout, 2);
        viewsWithIds.put(R.id.imgCloseButton, 3);
        viewsWithIds.put(R.id.txtIntroduceYourself, 4);
        viewsWithIds.put(R.id.nameInputLayout, 5);
        viewsWithIds.put(R.id.etxtName, 6);
        viewsWithIds.put(R.id.emailInputLayout, 7);
        viewsWithIds.put(R.id.etxtEmail, 8);
        viewsWithIds.put(R.id.txtNameDesc, 9);
        viewsWithIds.put(R.id.txtSubmit, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutFetchNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the slot array. Its size, 11,
        // must cover the highest slot in viewsWithIds, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private LayoutFetchNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing. Each cast picks the slot listed in
        // viewsWithIds, for example slot 6 (etxtName) and slot 8 (etxtEmail).
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root view, which this layout declares as a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then tags the root with
        // this binding, so the root can be traced back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, so the next frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, the value 0x1 left by invalidateAll
            // returns true until executeBindings resets it to 0.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags under the same lock as invalidateAll is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; bit 0 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
