/*
 * Binds the code copy bottom sheet's views from an inflated tree. mapBindings fills a three-slot
 * array with the root in slot 0, the code text in slot 1 and the redeem button in slot 2, and the
 * private constructor hands these views to the parent. With no variables or observed fields,
 * rebinding only sets and resets mDirtyFlags.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentCodeCopyBottomSheetBindingImpl extends FragmentCodeCopyBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray idIndexMap;

    static {
        includedLayouts = null;
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.tvCodeCopy, 1);
        idIndexMap.put(R.id.btnRedeemNow, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCodeCopyBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size of 3 is the highest slot in idIndexMap, which is 2, plus one.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, idIndexMap));
    }

    private FragmentCodeCopyBottomSheetBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The button comes from slot 2 and the text from slot 1, in the parent's parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag is set to 1 and a rebind is requested only after all views
        // and tags are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
