/*
 * Concrete binding for the item_widget_home_video layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a ten-slot array, using viewIdMap to put
 * each view with an id at a fixed index. The private constructor then casts each slot and hands
 * the views to the base class. The class has no variables or observable fields, so the dirty-flag
 * methods only track whether a rebind is pending: invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it without updating views.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemWidgetHomeVideoBindingImpl extends ItemWidgetHomeVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Set to -1 so that work is pending before the constructor calls invalidateAll().
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        // Slot 0 is left for the root CardView, so these ids take indices 1 through 9, and each
        // index must match the cast in the private constructor.
        viewIdMap.put(com.ixdaro.ecommerce.R.id.holder, 1);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.ivImage, 2);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.vBottomWhite, 3);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.tvText, 4);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.ivPlay, 5);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.llShare, 6);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.tv_share_and, 7);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.tv_earn, 8);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.dropShadow, 9);
    }

    public ItemWidgetHomeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slot 0 for the root plus the nine ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set, while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty and calls requestRebind() after releasing the lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemWidgetHomeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[9], the view with id dropShadow, goes first as dropShadow, and
        // bindings[0], the root, becomes cvVideo.
        super(bindingComponent, root, 0, (View)bindings[9], (ConstraintLayout)bindings[1], (ImageView)bindings[2], (ImageView)bindings[5], (LinearLayout)bindings[6], (CardView)bindings[0], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[4], (View)bindings[3]);
        this.cvVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
