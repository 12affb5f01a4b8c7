/*
 * Concrete binding for the module-four child layout. One mapBindings pass fills three slots: the
 * root ConstraintLayout, ivImage and countDownCustomView. All three go to the parent constructor.
 * With no layout variables, a rebind just clears mDirtyFlags, so hasPendingBindings turns false
 * once the pass scheduled by invalidateAll has run.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout;

public class ItemMultimediaModuleFourChildBindingImpl extends ItemMultimediaModuleFourChildBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 before the constructor calls invalidateAll, then 1, then 0 once executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMultimediaModuleFourChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, ivImage at 1 and countDownCustomView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMultimediaModuleFourChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the countdown view before the image, so slot 2 is cast before slot 1.
        // These casts have to follow the numbering in sViewsWithIds.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (CountdownTimerWithCustomLayout)bindings[2], (ImageView)bindings[1]);
        // This works on the parent's public rootLayout field, which the super call has just
        // assigned from slot 0.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and keeps nothing.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // The flag is already 1 under the lock when the rebind is requested.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind does no view work. It only resets the flags to 0.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        // countDownCustomView takes slot 2, after ivImage.
        sViewsWithIds.put(R.id.countDownCustomView, 2);
    }
}
