/*
 * Binds the bounty buzz contact item, which has no bound variables. It maps the root and two ids
 * into a 3-slot array and hands the views to the base class, which keeps the root as its public
 * rootLayout. It then tags the root and invalidates. A dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the only state hasPendingBindings reads.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixdaro.ecommerce.R;

public class ItemBountyBuzzContactBindingImpl extends ItemBountyBuzzContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Begins at -1, which is nonzero, so a pending binding is reported until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1 and the title slot 2, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.bounty_item_buzz_contact_image, 1);
        sViewsWithIds.put(R.id.bounty_item_buzz_contact_title, 2);
    }

    public ItemBountyBuzzContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 3 slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind and under the lock, so the pending state is visible as soon
            // as the rebind is requested.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound in this layout, so only the flag is reset.
            dirtyFlags = 0L;
        }
    }

    private ItemBountyBuzzContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Passes slot 1 as the Lottie image, slot 0 as the root and slot 2 as the title, following
        // the base constructor's parameter order.
        super(bindingComponent, root, 0, (LottieAnimationView) views[1],
            (ConstraintLayout) views[0],
            (TextView) views[2]
        );
        // Acts on the inherited rootLayout that super has just set from slot 0.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
