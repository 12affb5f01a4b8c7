/*
 * Binds the favourite-product item layout, which nests the try-on layout as an included child
 * binding. mapBindings fills slots 1 to 3, 5 and 6 by id and slot 4 with the child binding; the
 * child is registered as local field 0, so its changes set flag 0 here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child, so parent
 * and child rebind together, while flag 1 marks the parent's own full invalidation.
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

public class ItemFavouriteProductBindingImpl extends ItemFavouriteProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 7 entries, one per binding slot; only entry 0, the root, contains
        // an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include layout_try_on_fav_prod goes into slot 4, which is why the id table below
        // skips from 3 to 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_try_on_fav_prod"},
            new int[] {4},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_try_on_fav_prod});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productImage, 1);
        sViewsWithIds.put(R.id.productNameText, 2);
        sViewsWithIds.put(R.id.shadesText, 3);
        sViewsWithIds.put(R.id.tvProductMRP, 5);
        sViewsWithIds.put(R.id.tvProductOfferedPrice, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemFavouriteProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFavouriteProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the child binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixdaro.ecommerce.databinding.LayoutTryOnFavProdBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registering the contained binding makes the child report its changes to this binding as
        // local field 0.
        setContainedBinding(this.tryOnFavProd);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1; flag 0 is set only when the child changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call refreshes the whole item.
        tryOnFavProd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when every local flag is clear.
        if (tryOnFavProd.hasPendingBindings()) {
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
        // The child gets the same lifecycle owner, so lifecycle-aware observation in the included
        // layout follows this item.
        tryOnFavProd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTryOnFavProd((com.ixdaro.ecommerce.databinding.LayoutTryOnFavProdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTryOnFavProd(com.ixdaro.ecommerce.databinding.LayoutTryOnFavProdBinding TryOnFavProd, int fieldId) {
        // Only a whole-binding change marks flag 0; for example, after invalidateAll sets 0x2,
        // such a change makes the flags 0x3, and any other field id returns false.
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
        // The child's pending bindings run inside the parent's pass, after the parent's flags have
        // been reset.
        executeBindingsOn(tryOnFavProd);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: tryOnFavProd
        flag 1: null
    flag mapping end*/
    //end
}
