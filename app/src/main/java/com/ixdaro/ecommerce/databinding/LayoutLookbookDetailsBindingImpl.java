/*
 * Binds the lookbook details layout, which nests three included layouts beside two views found by
 * id, and forwards each binding step to those included bindings. The constructor registers the
 * three children, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * then each reach the children after handling this binding's own state. Dirty bits 0–2 record a
 * whole-object change in the description, looks and videos children, and bit 3 is set by
 * invalidateAll. onFieldChange maps the local field ids 0–2 to those bits.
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

public class LayoutLookbookDetailsBindingImpl extends LayoutLookbookDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the mapBindings array; the includes are declared on the root (index 0)
        // and land in slots 1, 3 and 4, in the same order as the layout names and resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_product_lookbook_details_description", "layout_product_looks_you_can_try", "item_multiple_videos"},
            new int[] {1, 3, 4},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_product_lookbook_details_description,
                com.ixdaro.ecommerce.R.layout.layout_product_looks_you_can_try,
                com.ixdaro.ecommerce.R.layout.item_multiple_videos});
        sViewsWithIds = new SparseIntArray();
        // The two id views fill slots 2 and 5, so with the root and the three includes every index
        // from 0 to 5 is used.
        sViewsWithIds.put(R.id.lookbookDetails, 2);
        sViewsWithIds.put(R.id.shopThisLookRecyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutLookbookDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutLookbookDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observed field per included binding, matching the ids
        // 0–2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.ixdaro.ecommerce.databinding.LayoutProductLookbookDetailsDescriptionBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (com.ixdaro.ecommerce.databinding.LayoutProductLooksYouCanTryBinding) bindings[3]
            , (com.ixdaro.ecommerce.databinding.ItemMultipleVideosBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Links each child to this binding as its container; this must run after super, because
        // the child fields are only assigned there.
        setContainedBinding(this.descriptionBinding);
        setContainedBinding(this.looksBinding);
        setContainedBinding(this.multipleVideosBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three child bits; each child is then invalidated as well, so
                // each one rebinds its own views.
                mDirtyFlags = 0x8L;
        }
        descriptionBinding.invalidateAll();
        looksBinding.invalidateAll();
        multipleVideosBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then each child's; one pending child is
        // enough to report true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (descriptionBinding.hasPendingBindings()) {
            return true;
        }
        if (looksBinding.hasPendingBindings()) {
            return true;
        }
        if (multipleVideosBinding.hasPendingBindings()) {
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
        // The same owner is passed to each child, so all of them observe data under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        descriptionBinding.setLifecycleOwner(lifecycleOwner);
        looksBinding.setLifecycleOwner(lifecycleOwner);
        multipleVideosBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 follow the order of the observed child bindings. For example, a BR._all
        // change from looksBinding ORs 0x2 into the flags, turning 0x0 into 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionBinding((com.ixdaro.ecommerce.databinding.LayoutProductLookbookDetailsDescriptionBinding) object, fieldId);
            case 1 :
                return onChangeLooksBinding((com.ixdaro.ecommerce.databinding.LayoutProductLooksYouCanTryBinding) object, fieldId);
            case 2 :
                return onChangeMultipleVideosBinding((com.ixdaro.ecommerce.databinding.ItemMultipleVideosBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptionBinding(com.ixdaro.ecommerce.databinding.LayoutProductLookbookDetailsDescriptionBinding DescriptionBinding, int fieldId) {
        // Only a whole-object change marks the bit; any other field id is ignored and reported as
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLooksBinding(com.ixdaro.ecommerce.databinding.LayoutProductLooksYouCanTryBinding LooksBinding, int fieldId) {
        // Bit 0x2 belongs to looksBinding and is set under the flag lock.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultipleVideosBinding(com.ixdaro.ecommerce.databinding.ItemMultipleVideosBinding MultipleVideosBinding, int fieldId) {
        // Bit 0x4 belongs to multipleVideosBinding.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then each child's pending bindings run in declaration
        // order.
        executeBindingsOn(descriptionBinding);
        executeBindingsOn(looksBinding);
        executeBindingsOn(multipleVideosBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: descriptionBinding
        flag 1: looksBinding
        flag 2: multipleVideosBinding
        flag 3: null
    flag mapping end*/
    //end
}
