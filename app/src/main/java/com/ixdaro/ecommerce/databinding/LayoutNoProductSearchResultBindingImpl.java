/*
 * Binds the no-search-result layout, which contains one included layout and two TextViews found by
 * id, and forwards each binding step to the included binding. The constructor registers the child,
 * and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding's flags and then on the child. A whole-object change in the child sets bit 0x1 through
 * onFieldChange, and invalidateAll sets 0x2.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class LayoutNoProductSearchResultBindingImpl extends LayoutNoProductSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the mapBindings array; the root at index 0 declares one include, which
        // fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_search_image"},
            new int[] {1},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_empty_search_image});
        // noOfProductsText and queryText fill slots 2 and 3, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noOfProductsText, 2);
        sViewsWithIds.put(R.id.queryText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutNoProductSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the include and the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNoProductSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included binding, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.LayoutEmptySearchImageBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Must follow super, because emptySearchImageBinding is assigned there; this links the
        // child to this binding as its container.
        setContainedBinding(this.emptySearchImageBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, and the child is then invalidated too so that it
                // rebinds its own views.
                mDirtyFlags = 0x2L;
        }
        emptySearchImageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this binding.
        if (emptySearchImageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes under the same lifecycle.
        emptySearchImageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id falls through to false.
            case 0 :
                return onChangeEmptySearchImageBinding((com.ixdaro.ecommerce.databinding.LayoutEmptySearchImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptySearchImageBinding(com.ixdaro.ecommerce.databinding.LayoutEmptySearchImageBinding EmptySearchImageBinding, int fieldId) {
        // Only BR._all marks the bit, so a change to one field of the child is not recorded here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, and then the child's pending bindings run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptySearchImageBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: null
    flag mapping end*/
    //end
}
