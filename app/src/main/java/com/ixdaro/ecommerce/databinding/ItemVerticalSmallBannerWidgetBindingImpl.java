/*
 * Builds the small banner binding from a CardView root holding one ImageView. The public
 * constructor maps the root into slot 0 and the banner into slot 1. The private constructor gives
 * the banner to the base class and keeps the card in its own field. The class binds no data, so
 * its only state is the dirty flag, which invalidateAll sets and executeBindings clears under this
 * object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemVerticalSmallBannerWidgetBindingImpl extends ItemVerticalSmallBannerWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // With the root in slot 0, ivBanner takes slot 1.
        sViewsWithIds.put(R.id.ivBanner, 1);
    }
    // nonzero while a rebind is pending
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public ItemVerticalSmallBannerWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVerticalSmallBannerWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The root is cast to CardView, so the layout's root element must be one, or the cast
        // throws.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's plain tag after mapBindings; setRootTag then stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty and schedules a pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock used to write it, so the long value is never
            // seen half written.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only resets the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
