/*
 * Binds the bottom sheet for updating an anonymous user, a root LinearLayout that holds two
 * included layouts: a fetch-name layout and a centred progress layout. Construction maps the tree
 * into a three-slot array, links both includes and invalidates everything. One dirty-flag word
 * under this object's lock uses bit 0 for fetch-name, bit 1 for progress and bit 2 for the whole
 * layout. A rebind pass clears the word and runs fetch-name, then progress; no variables are
 * bound.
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

public class FragmentUpdateAnonymousUserBottomsheetBindingImpl extends FragmentUpdateAnonymousUserBottomsheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, layout_fetch_name at 1 and progress_view_center at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_fetch_name", "progress_view_center"},
            new int[] {1, 2},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_fetch_name,
                com.ixdaro.ecommerce.R.layout.progress_view_center});
        // No view outside the two includes is referenced by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentUpdateAnonymousUserBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateAnonymousUserBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields; in onFieldChange, fetch-name is field 0 and progress is
        // field 1.
        super(bindingComponent, root, 2
            , (com.ixdaro.ecommerce.databinding.LayoutFetchNameBinding) bindings[1]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[2]
            );
        // Links each include so that its rebinding runs through this binding.
        setContainedBinding(this.fetchNameBinding);
        setContainedBinding(this.progressViewBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the whole-layout bit. Assigning it wipes any child bits.
                mDirtyFlags = 0x4L;
        }
        // The includes keep their own flags, so each is invalidated as well.
        fetchNameBinding.invalidateAll();
        progressViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then fetch-name, then progress; the first
            // pending one ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fetchNameBinding.hasPendingBindings()) {
            return true;
        }
        if (progressViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // No variables are declared, so false is returned for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes follow the same lifecycle owner as this binding.
        fetchNameBinding.setLifecycleOwner(lifecycleOwner);
        progressViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a BR._all change from progress (field 1) ORs in 0x2. With flags at 0x1 they
        // become 0x3, and true is returned.
        switch (localFieldId) {
            case 0 :
                return onChangeFetchNameBinding((com.ixdaro.ecommerce.databinding.LayoutFetchNameBinding) object, fieldId);
            case 1 :
                return onChangeProgressViewBinding((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFetchNameBinding(com.ixdaro.ecommerce.databinding.LayoutFetchNameBinding FetchNameBinding, int fieldId) {
        // Other field ids leave the flags as they are and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressViewBinding(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressViewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so changes made during
            // the pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes are the only bound content, so the pass consists of running their pending
        // work.
        executeBindingsOn(fetchNameBinding);
        executeBindingsOn(progressViewBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: fetchNameBinding
        flag 1: progressViewBinding
        flag 2: null
    flag mapping end*/
    //end
}
