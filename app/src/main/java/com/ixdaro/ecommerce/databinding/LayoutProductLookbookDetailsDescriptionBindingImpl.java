/*
 * Binds the lookbook description layout, which nests one included item_face_name_center layout as
 * a child binding beside four text views. The child is tracked as observed field 0: its changes
 * arrive through onFieldChange and set bit 0, while invalidateAll sets bit 1 and also invalidates
 * the child. Pending-state checks, the lifecycle owner and each binding pass are passed on to the
 * child, so parent and include rebind together.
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

public class LayoutProductLookbookDetailsDescriptionBindingImpl extends LayoutProductLookbookDetailsDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the bindings array size below; setIncludes(0, ...) says the root at slot
        // 0 holds the item_face_name_center include, whose binding mapBindings creates and places
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_face_name_center"},
            new int[] {2},
            new int[] {com.ixdaro.ecommerce.R.layout.item_face_name_center});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is absent here because the include owns it; the text views take slots 1, 3, 4 and
        // 5.
        sViewsWithIds.put(R.id.celebrityLookTextView, 1);
        sViewsWithIds.put(R.id.lookbookStyleTextView, 3);
        sViewsWithIds.put(R.id.tvLookbookDescription, 4);
        sViewsWithIds.put(R.id.tvShopThisLookTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutProductLookbookDetailsDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers root slot 0 through slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutProductLookbookDetailsDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the included binding, which is why onFieldChange has a case for
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.ixdaro.ecommerce.databinding.ItemFaceNameCenterBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the child so its change notifications reach onFieldChange; this must come
        // before invalidateAll, which calls into the child.
        setContainedBinding(this.itemFaceNameCenter);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation, leaving bit 0 for child changes.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately.
        itemFaceNameCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for the parent even when this binding's own
        // flags are zero.
        if (itemFaceNameCenter.hasPendingBindings()) {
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
        // Forwards the owner so the included layout uses the same lifecycle as this one.
        itemFaceNameCenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFaceNameCenter((com.ixdaro.ecommerce.databinding.ItemFaceNameCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFaceNameCenter(com.ixdaro.ecommerce.databinding.ItemFaceNameCenterBinding ItemFaceNameCenter, int fieldId) {
        // Only a whole-binding change (BR._all) from the child sets bit 0 and returns true, which
        // asks for a rebind; any other field id returns false. For example, flags of 0x2 become
        // 0x3 if the child reports BR._all before the pending pass runs.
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
        // Runs the child's pending bindings inside this pass, so the include is updated at the
        // same time as its parent.
        executeBindingsOn(itemFaceNameCenter);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: itemFaceNameCenter
        flag 1: null
    flag mapping end*/
    //end
}
