/*
 * Concrete binding for one shareable app row that maps the root and two id-tagged views into three
 * slots and hands them to the parent. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings clears it. No variables or observables exist, so that is all a pass does.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentShareableappListDialogItemBindingImpl extends FragmentShareableappListDialogItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The logo and text ids take slots 1 and 2, and slot 0 is the root; R.id.ivlogo therefore
        // lands at bindings[1] as logoImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivlogo, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    /**
     * Every bit is set until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareableappListDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShareableappListDialogItemBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The order must follow the parent's parameters: root, logo, then text. A swapped index
        // would throw ClassCastException between LinearLayout and ImageView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Untags the root LinearLayout, then tags the root with this binding so the binding can be
        // retrieved from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Any non-zero flag means a pass is still pending.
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
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
