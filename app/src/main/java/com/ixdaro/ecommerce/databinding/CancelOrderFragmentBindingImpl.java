/*
 * Concrete binding for the cancel-order layout. Static tables place the root, its included
 * progress binding and two id-mapped views in a 4-slot array, and the constructor hands them to
 * the parent. The progress binding is both a contained child and observed local field 0, so a
 * change in it with fieldId 0 sets a dirty bit here. A rebind clears the bits and runs the child's
 * pending bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class CancelOrderFragmentBindingImpl extends CancelOrderFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which directly holds the include at slot 1. rvOrders sits at slot 2
        // and btnCancel at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvOrders, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CancelOrderFragmentBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private CancelOrderFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One local field is reserved for watching the progress binding. The argument order
        // follows the parent constructor, not slot order.
        super(_bindingComponent, _root, 1
            , (android.widget.Button) _bindings[3]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) _bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) _bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        // Only the root was found by binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setContainedBinding(this.progressView);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything invalidated, replacing the -1 start value.
                mDirtyFlags = 0x2L;
        }
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending for this binding.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the progress binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressView, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here reads the flags, so the rebind consists only of running the include's
            // bindings now.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.progressView);
    }
    // dirty flag: 0x1 included progress view changed, 0x2 everything invalidated
    private  long mDirtyFlags = -1L; 
}
