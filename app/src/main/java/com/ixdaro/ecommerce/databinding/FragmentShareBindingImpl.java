/*
 * Concrete binding for fragment_share that owns one included child binding and passes
 * invalidation, pending checks and execution through to it. Dirty state uses two bits:
 * invalidateAll sets 0x2, and a whole-binding change reported by the child through onFieldChange
 * ORs in 0x1. executeBindings clears both and then runs the child's pending work, so rebinding the
 * parent also settles the child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentShareBindingImpl extends FragmentShareBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots. The include named tablayout_with_viewpager is declared
        // under the view in slot 0 and is stored in slot 1 as a binding for
        // R.layout.tablayout_with_viewpager.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"tablayout_with_viewpager"}
            , new int[] {1}
            , new int[] {R.layout.tablayout_with_viewpager});
        // The only views are the root in slot 0 and the include, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentShareBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves field slot 0 for the included binding, which is the
        // only id onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (TablayoutWithViewpagerBinding) bindings[1]
            );
        // Registers the child as contained in this binding so the two are linked; tabLayoutBinding
        // must already be assigned by the super call.
        setContainedBinding(this.tabLayoutBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh covers the included layout too.
        tabLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is queried after this binding's lock is released, so the two locks are never
        // held together here.
        if (tabLayoutBinding.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeTablayout((TablayoutWithViewpagerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, if invalidateAll set 0x2 and the child then reports fieldId 0 on slot 0, the
     * flags become 0x3 and stay non-zero until executeBindings. Any other fieldId returns false
     * and leaves the flags unchanged.
     */
    private boolean onChangeTablayout(TablayoutWithViewpagerBinding Tablayout, int fieldId) {
        // field id 0 stands for a change of the whole included binding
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
            mDirtyFlags = 0;
        }
        // Runs after the clear, so a change the child reports during this call sets 0x1 again
        // instead of being wiped.
        executeBindingsOn(tabLayoutBinding);
    }
}
