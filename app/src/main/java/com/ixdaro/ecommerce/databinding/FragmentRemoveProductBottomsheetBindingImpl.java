/*
 * Binds the remove-product bottom sheet, which nests a child binding for an included product-item
 * layout. mapBindings fills seven slots: the root at 0, five views found by ID at 1 to 5, and the
 * included layout's binding at 6. That child is watched as local field 0, so its changes reach
 * onFieldChange and mark this binding dirty. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the child, so both rebind together.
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

public class FragmentRemoveProductBottomsheetBindingImpl extends FragmentRemoveProductBottomsheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven entries, one per slot in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root at index 0 holds one include: the layout_remove_product_item layout, whose
        // binding mapBindings places in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"layout_remove_product_item"},
            new int[] {6},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_remove_product_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddToWishlist, 1);
        sViewsWithIds.put(R.id.btnRemoveProduct, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.txtAreYouSure, 4);
        sViewsWithIds.put(R.id.txtRemoveProductTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRemoveProductBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRemoveProductBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.ixdaro.ecommerce.databinding.LayoutRemoveProductItemBinding) bindings[6]
            );
        // Registers the child binding so its changes trigger onFieldChange here and so it follows
        // this binding's rebinds.
        setContainedBinding(this.productLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the bit for 0x2, while a change in the child sets 0x1; either keeps
                // mDirtyFlags nonzero.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh covers both layouts.
        productLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local flags set, a pending rebind in the child makes this method return
        // true.
        if (productLayout.hasPendingBindings()) {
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
        // The child gets the same lifecycle owner so any LiveData it observes follows the same
        // lifecycle.
        productLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched; any other ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProductLayout((com.ixdaro.ecommerce.databinding.LayoutRemoveProductItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductLayout(com.ixdaro.ecommerce.databinding.LayoutRemoveProductItemBinding ProductLayout, int fieldId) {
        // Only a whole-object change, BR._all, marks this binding dirty and returns true; a change
        // to any single field of the child returns false here.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing local flags, so the included product
        // item is refreshed whenever this binding executes.
        executeBindingsOn(productLayout);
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
