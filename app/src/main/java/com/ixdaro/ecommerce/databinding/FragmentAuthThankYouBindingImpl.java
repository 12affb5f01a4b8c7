/*
 * Binds the fragment_auth_thank_you layout, which has no includes, variables or observed fields.
 * Five child views are found by id into a six-slot array whose slot 0 is the root
 * ConstraintLayout, and the constructor reorders those slots into the parent's argument order. The
 * only dirty state is one full-rebind bit. invalidateAll sets it and executeBindings clears it
 * without writing to any view.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentAuthThankYouBindingImpl extends FragmentAuthThankYouBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes, every child is matched by id. The guideline, image, perk message, CTA
        // and continue text take slots 1 to 5 after the root in slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineHalfVertical, 1);
        sViewsWithIds.put(R.id.imgTopImage, 2);
        sViewsWithIds.put(R.id.txtPerkMsg, 3);
        sViewsWithIds.put(R.id.txtCta, 4);
        sViewsWithIds.put(R.id.txtContinue, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public FragmentAuthThankYouBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAuthThankYouBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent constructor. For example, txtContinue is mapped to
        // slot 5 but is the first text argument, while txtPerkMsg at slot 3 is the last.
        super(dataBindingComponent, root, 0, (Guideline) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // The root is held privately because the parent class has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and stands for a full rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // Nothing is included, so only the own flags matter.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since localFieldCount is 0, no local field id can cause a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. No view values are set here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
