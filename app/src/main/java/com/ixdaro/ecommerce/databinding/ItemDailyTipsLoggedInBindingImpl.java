/*
 * Binds the logged-in daily tips layout. mapBindings fills a three-slot array: slot 0 is the root
 * LinearLayout, slot 1 the view with id tvWidgetTitle and slot 2 the rv_child_widget RecyclerView.
 * The private constructor passes slots 2 and 1 to the parent. No data is bound, so rebinding only
 * clears dirtyFlags under the object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemDailyTipsLoggedInBindingImpl extends ItemDailyTipsLoggedInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The view with id tvWidgetTitle is slot 1 and is cast to LinearLayout below, so
        // construction throws ClassCastException if that id is on any other view type.
        ItemDailyTipsLoggedInBindingImpl.VIEWS_WITH_IDS.put(R.id.tvWidgetTitle, 1);
        ItemDailyTipsLoggedInBindingImpl.VIEWS_WITH_IDS.put(R.id.rv_child_widget, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ItemDailyTipsLoggedInBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 3 is the root slot plus the two ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ItemDailyTipsLoggedInBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the parent's order, RecyclerView first, so slot 2 comes before slot 1.
        super(bindingComponent, view, 0, (RecyclerView)array[2], (LinearLayout)array[1]);
        // All bits are dirty until invalidateAll sets the flag to 1.
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the requested rebind has run executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and keeps nothing.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since no expressions are bound.
            this.dirtyFlags = 0L;
        }
    }
}
