/*
 * Fills the claim confirmation binding from an already inflated view tree. mapBindings walks the
 * tree once and puts each view with a listed id into the array slot that idIndexMap gives it, with
 * the root in slot 0. Nothing is bound to a variable or an observable field, so rebinding only
 * changes mDirtyFlags: invalidateAll marks it dirty and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether a clear is still due.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentClaimConfirmationNewBindingImpl extends FragmentClaimConfirmationNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray idIndexMap;
    static {
        includedLayouts = null;
        // Slot numbers start at 1 because slot 0 holds the root. The highest slot is 9, which is
        // why the array size passed to mapBindings is 10.
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.imgvw_close, 1);
        idIndexMap.put(R.id.imgvw_bg, 2);
        idIndexMap.put(R.id.txtvw_reward_desc, 3);
        idIndexMap.put(R.id.cvGiftDescription, 4);
        idIndexMap.put(R.id.ivGamificationSloganImage, 5);
        idIndexMap.put(R.id.tvGetFree, 6);
        idIndexMap.put(R.id.tvProductNameAndWorth, 7);
        idIndexMap.put(R.id.btn_claim, 8);
        idIndexMap.put(R.id.tvViewReward, 9);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentClaimConfirmationNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, idIndexMap));
    }

    private FragmentClaimConfirmationNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example closeImage
        // receives slot 1 and claimButton receives slot 8. Each cast throws ClassCastException if
        // the view at that id has a different type.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (CardView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads to find bound views, before setRootTag
        // marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for every variableId and every value, null included, and stores
            // nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
