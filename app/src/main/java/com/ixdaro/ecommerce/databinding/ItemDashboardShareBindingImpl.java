/*
 * Finds the views of the item_dashboard_share layout once, hands them to the parent binding and
 * tracks pending rebinds in a dirty-flag word. A static table maps each view id to a slot in the
 * array that mapBindings fills, and the private constructor casts each slot into its parent field.
 * The layout has no variables or observed fields. As a result, setVariable and onFieldChange
 * always return false, and executeBindings only clears the flags.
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

public class ItemDashboardShareBindingImpl extends ItemDashboardShareBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view; the highest slot, 15, is what makes
        // the array length in the constructor 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnShareLink, 1);
        sViewsWithIds.put(R.id.ivHeaderImage, 2);
        sViewsWithIds.put(R.id.referalCodeText, 3);
        sViewsWithIds.put(R.id.referalLink, 4);
        sViewsWithIds.put(R.id.rvShareApps, 5);
        sViewsWithIds.put(R.id.shareMessageText, 6);
        sViewsWithIds.put(R.id.uniqueText, 7);
        sViewsWithIds.put(R.id.yourReferralCodeText, 8);
        sViewsWithIds.put(R.id.clMainLayout, 9);
        sViewsWithIds.put(R.id.clRootLayout, 10);
        sViewsWithIds.put(R.id.ivProductImage, 11);
        sViewsWithIds.put(R.id.ivProductImageCenter, 12);
        sViewsWithIds.put(R.id.tvDefaultDescription, 13);
        sViewsWithIds.put(R.id.tvDefaultDescriptionCenter, 14);
        sViewsWithIds.put(R.id.tvMoreOptions, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemDashboardShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 entries means the root at slot 0 plus slots 1 to 15; a smaller count would leave no
        // room for the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemDashboardShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding on the root,
        // so a later lookup of the binding for this view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 sets flag 0, the only flag; the constructor's call here replaces the
                // all-ones starting value, so bindings stay pending until the first
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock as invalidateAll means a concurrent
            // invalidation either lands before the read and is consumed, or lands after and stays
            // pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
