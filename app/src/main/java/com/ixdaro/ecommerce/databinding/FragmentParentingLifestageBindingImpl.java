/*
 * Builds the life-stage binding by mapping the inflated tree into an eleven-slot array, casting
 * each slot into the base class's parameter order, and then marking itself dirty. It has no
 * variables or observed fields, so setVariable stores nothing, onFieldChange never reports a
 * change, and executeBindings only clears dirtyFlags. The rebind that invalidateAll requests
 * therefore resets the flag and does no view work.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Binding for the life-stage layout; its view ids are snake case, while the fields are camel case.
 */
public class FragmentParentingLifestageBindingImpl extends FragmentParentingLifestageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 10 follow layout order; they must agree with the casts in the private
        // constructor.
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.iv_pregnant, 3);
        viewIdMap.put(R.id.tv_pregnant, 4);
        viewIdMap.put(R.id.iv_parent, 5);
        viewIdMap.put(R.id.tv_parent, 6);
        viewIdMap.put(R.id.tv_skip, 7);
        viewIdMap.put(R.id.tv_ampersand, 8);
        viewIdMap.put(R.id.tv_terms, 9);
        viewIdMap.put(R.id.tv_policy, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1;

    public FragmentParentingLifestageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private FragmentParentingLifestageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 1 is iv_back and feeds ivBack, while slot 10 is tv_policy and feeds
        // tvPolicy.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout, which the base class exposes in no field, so it is
        // kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags in this class happens under this lock, in
        // invalidateAll, hasPendingBindings and executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable can call in with a change.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until invalidateAll sets bit 0x1
            // again.
            dirtyFlags = 0;
        }
    }
}
