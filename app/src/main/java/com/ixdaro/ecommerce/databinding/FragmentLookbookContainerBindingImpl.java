/*
 * Concrete binding for the look book container: its root RelativeLayout holds two includes,
 * tablayout_with_viewpager and progress_view_center, and it binds nothing itself. Both includes
 * are observed local fields; a change in either sets a bit and asks for a rebind. Each pass clears
 * the mask and runs both includes' bindings in a fixed order.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentLookbookContainerBindingImpl extends FragmentLookbookContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bits: 0x1 means the tab layout include changed, 0x2 means the progress include changed and
     * 0x4 means full invalidation. -1L starts the binding as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes hang off root slot 0, at bindings indexes 1 and 2, in the same order as
        // their layout names.
        sIncludes.setIncludes(0, new String[]{"tablayout_with_viewpager", "progress_view_center"}, new int[]{1, 2}, new int[]{R.layout.tablayout_with_viewpager, R.layout.progress_view_center});
        // There are no id'd views beyond the includes, so no id table is needed.
        sViewsWithIds = null;
    }

    public FragmentLookbookContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLookbookContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 is the tab layout include and 1 is the progress include,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixdaro.ecommerce.databinding.TablayoutWithViewpagerBinding) bindings[1]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[2]
            );
        setContainedBinding(this.tablayoutWithViewpager);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressViewCenter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4, which covers both per-include bits, then
                // invalidates each include before one rebind request.
                mDirtyFlags = 0x4L;
        }
        tablayoutWithViewpager.invalidateAll();
        progressViewCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's mask is non-zero or if either include has pending work,
        // checked in that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tablayoutWithViewpager.hasPendingBindings()) {
            return true;
        }
        if (progressViewCenter.hasPendingBindings()) {
            return true;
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
        // Routes by local field id; an unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTablayoutWithViewpager((com.ixdaro.ecommerce.databinding.TablayoutWithViewpagerBinding) object, fieldId);
            case 1 :
                return onChangeProgressViewCenter((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTablayoutWithViewpager(TablayoutWithViewpagerBinding TablayoutWithViewpager, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id 0 counts; it marks bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressViewCenter(ProgressViewCenterBinding ProgressViewCenter, int fieldId) {
        switch (fieldId) {
            // Same rule for the progress include, but it marks bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared but not read, because the only work left is running both
            // includes, which happens on every pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tablayoutWithViewpager);
        executeBindingsOn(progressViewCenter);
    }
}
