/*
 * Concrete binding for the looks slider layout: a header text and a list inside a LinearLayout,
 * with no variables bound. Construction maps the inflated view tree into a three-slot array, hands
 * the views to the base class, tags the root with this binding and requests a first rebind.
 * executeBindings only clears the dirty flags, so each rebind pass has no per-view work to do.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentLooksSliderBindingImpl extends FragmentLooksSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it to zero; invalidateAll sets it back to 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot numbers here must match the bindings array indexes cast in the private constructor.
        // Slot 0 is the root LinearLayout, so tvHeader lands at 1 and rvLooks at 2.
        viewIdMap.put(R.id.tvHeader, 1);
        viewIdMap.put(R.id.rvLooks, 2);
    }

    public FragmentLooksSliderBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private FragmentLooksSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]);
        this.sliderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
