/*
 * Binds the country row layout. mapBindings builds a three-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the ivCountryFlag image and slot 2 the tvCountryName text. The private
 * constructor passes slots 1 and 2 to the parent. Nothing is bound from data, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear dirtyFlags under the object's
 * lock.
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

public class ItemCountryBindingImpl extends ItemCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        // These slot numbers must match the indexes cast in the private constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        ItemCountryBindingImpl.VIEWS_WITH_IDS.put(R.id.ivCountryFlag, 1);
        ItemCountryBindingImpl.VIEWS_WITH_IDS.put(R.id.tvCountryName, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemCountryBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 3 is the root slot plus the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ItemCountryBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (CircleImageView) array[1], (TextView) array[2]);
        // Starts fully dirty; invalidateAll then sets the flag to 1 and requests a rebind.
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
            // Stays true until the requested rebind has run executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for every id and keeps nothing.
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
            // Clearing the flag is the whole rebind, since there are no bound expressions.
            this.dirtyFlags = 0L;
        }
    }
}
