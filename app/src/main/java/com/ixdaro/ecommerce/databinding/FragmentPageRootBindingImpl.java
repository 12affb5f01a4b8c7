/*
 * Builds the camera page binding from an inflated tree whose root FrameLayout is itself one of the
 * exposed views. mapBindings fills four slots: the root at 0 and the camera, comparison and face
 * rectangle views at 1 to 3. The constructor passes them to the parent in that order. The binding
 * has no variables or observed fields, so its dirty flag only marks that a rebind was requested,
 * and executeBindings clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentPageRootBindingImpl extends FragmentPageRootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // IDs start at slot 1 because slot 0 holds the root frame.
        viewIdMap.put(R.id.cameraSurfaceView, 1);
        viewIdMap.put(R.id.comparisonView, 2);
        viewIdMap.put(R.id.faceRectView, 3);
    }

    /**
     * The starting value of -1 keeps the binding pending until its first execution.
     */
    private long dirtyFlags = -1;

    public FragmentPageRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private FragmentPageRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.renvivel.perfectlib.CameraView) bindings[1]
            , (com.ixdaro.ecommerce.virtualmakeup.renvivel.ComparisonView) bindings[2]
            , (com.ixdaro.ecommerce.virtualmakeup.renvivel.FaceRectView) bindings[3]
            );
        // There is no separate root field here, because the root is the parent's rootFrame. Its
        // tag is cleared through that field once super() has assigned it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
