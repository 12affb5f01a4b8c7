/*
 * Binds the idle country mobile-code row. mapBindings fills a three-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the ivCountryFlag image and slot 2 the tvCountryMobileCode text. The
 * private constructor casts slots 1 and 2 for the parent. With nothing bound from data,
 * invalidateAll, hasPendingBindings and executeBindings just set, read and clear dirtyFlags under
 * the object's lock.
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

import com.ixdaro.ecommerce.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemCountryMobileCodeIdleBindingImpl extends ItemCountryMobileCodeIdleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        // The constructor reads the array by these slot numbers, so the two must stay in step.
        VIEWS_WITH_IDS = new SparseIntArray();
        ItemCountryMobileCodeIdleBindingImpl.VIEWS_WITH_IDS.put(R.id.ivCountryFlag, 1);
        ItemCountryMobileCodeIdleBindingImpl.VIEWS_WITH_IDS.put(R.id.tvCountryMobileCode, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemCountryMobileCodeIdleBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 3 is the root slot plus the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ItemCountryMobileCodeIdleBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The parent receives both views but keeps neither, so only the root layout is held here.
        super(bindingComponent, view, 0, (CircleImageView) array[1], (TextView) array[2]);
        // Starts fully dirty; invalidateAll then sets the flag to 1.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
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
            // Remains true until executeBindings has cleared the flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and keeps nothing.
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
            // The rebind has nothing to evaluate and only resets the flags.
            this.dirtyFlags = 0L;
        }
    }
}
