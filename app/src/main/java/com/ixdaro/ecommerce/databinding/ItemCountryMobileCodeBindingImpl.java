/*
 * Binds the country mobile-code row. mapBindings fills a three-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the ivCountryFlag image and slot 2 the tvCountryMobileCode text. The
 * private constructor casts slots 1 and 2 and passes them up. No data is bound, so the dirtyFlags
 * word, guarded by the object's lock, only records whether a requested rebind is still pending.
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

public class ItemCountryMobileCodeBindingImpl extends ItemCountryMobileCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        // Slot numbers here must match the indexes cast in the private constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        ItemCountryMobileCodeBindingImpl.VIEWS_WITH_IDS.put(R.id.ivCountryFlag, 1);
        ItemCountryMobileCodeBindingImpl.VIEWS_WITH_IDS.put(R.id.tvCountryMobileCode, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ItemCountryMobileCodeBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 3 is one root slot plus the two ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ItemCountryMobileCodeBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 1 and 2 are cast and passed up, but the parent stores neither, so this binding
        // keeps only the root layout.
        super(bindingComponent, view, 0, (CircleImageView) array[1], (TextView) array[2]);
        // Every bit is dirty until invalidateAll narrows the flags to 1.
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
            // True between invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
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
            // No expressions are evaluated; the rebind only resets the flags.
            this.dirtyFlags = 0L;
        }
    }
}
