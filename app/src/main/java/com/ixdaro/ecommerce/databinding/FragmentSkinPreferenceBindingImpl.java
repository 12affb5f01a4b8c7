/*
 * Binds the skin preference layout, a root LinearLayout that holds three included layouts:
 * header/subheader, range and selection. Construction maps the tree into a four-slot array with
 * the includes at slots 1 to 3, links each one as a contained binding and invalidates everything.
 * A dirty-flag word under this object's lock gives bit 0 to range, bit 1 to selection, bit 2 to
 * header/subheader and bit 3 to the layout as a whole. Each rebind pass clears the word and runs
 * the three children in turn; no variables are bound.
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

public class FragmentSkinPreferenceBindingImpl extends FragmentSkinPreferenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 4 is the root plus three includes. Slots 1, 2 and 3 receive the
        // layouts in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_skin_pref_header_subheader", "layout_skin_pref_range", "layout_skin_pref_selection"},
            new int[] {1, 2, 3},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_skin_pref_header_subheader,
                com.ixdaro.ecommerce.R.layout.layout_skin_pref_range,
                com.ixdaro.ecommerce.R.layout.layout_skin_pref_selection});
        // Left empty because no plain views are referenced by id; only the includes are.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSkinPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must equal the IncludedLayouts size so that every slot index fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSkinPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, one per include. In onFieldChange their ids are 0 for
        // range, 1 for selection and 2 for header/subheader, which differs from the argument order
        // here.
        super(bindingComponent, root, 3
            , (com.ixdaro.ecommerce.databinding.LayoutSkinPrefHeaderSubheaderBinding) bindings[1]
            , (com.ixdaro.ecommerce.databinding.LayoutSkinPrefRangeBinding) bindings[2]
            , (com.ixdaro.ecommerce.databinding.LayoutSkinPrefSelectionBinding) bindings[3]
            );
        // Each include is linked so that it is rebound through this binding rather than on its
        // own.
        setContainedBinding(this.headerSubheaderBinding);
        setContainedBinding(this.rangeBinding);
        setContainedBinding(this.selectionBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, above the three child bits. Assigning it discards any child bits
                // already set.
                mDirtyFlags = 0x8L;
        }
        // Each included binding keeps its own flags and has to be invalidated itself.
        rangeBinding.invalidateAll();
        selectionBinding.invalidateAll();
        headerSubheaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stops at the first pending result. Children are asked in the order range, selection,
            // header/subheader, and only while nothing earlier is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rangeBinding.hasPendingBindings()) {
            return true;
        }
        if (selectionBinding.hasPendingBindings()) {
            return true;
        }
        if (headerSubheaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // This layout declares no variables, so false comes back for every id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerSubheaderBinding.setLifecycleOwner(lifecycleOwner);
        rangeBinding.setLifecycleOwner(lifecycleOwner);
        selectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id. For example, a BR._all change from selection (id 1) ORs in
        // 0x2, which turns flags of 0x1 into 0x3, and returns true.
        switch (localFieldId) {
            case 2 :
                return onChangeHeaderSubheaderBinding((com.ixdaro.ecommerce.databinding.LayoutSkinPrefHeaderSubheaderBinding) object, fieldId);
            case 0 :
                return onChangeRangeBinding((com.ixdaro.ecommerce.databinding.LayoutSkinPrefRangeBinding) object, fieldId);
            case 1 :
                return onChangeSelectionBinding((com.ixdaro.ecommerce.databinding.LayoutSkinPrefSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRangeBinding(com.ixdaro.ecommerce.databinding.LayoutSkinPrefRangeBinding RangeBinding, int fieldId) {
        // Any change other than BR._all is ignored and reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionBinding(com.ixdaro.ecommerce.databinding.LayoutSkinPrefSelectionBinding SelectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern as the other two handlers, using bit 2 (0x4).
     */
    private boolean onChangeHeaderSubheaderBinding(com.ixdaro.ecommerce.databinding.LayoutSkinPrefHeaderSubheaderBinding HeaderSubheaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a change made during
            // the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in the order header/subheader, range, selection, which matches the include
        // order rather than the order used by invalidateAll.
        executeBindingsOn(headerSubheaderBinding);
        executeBindingsOn(rangeBinding);
        executeBindingsOn(selectionBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: rangeBinding
        flag 1: selectionBinding
        flag 2: null
    flag mapping end*/
    //end
}
