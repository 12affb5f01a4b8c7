/*
 * Concrete binding for the daily tip card. The public constructor has mapBindings fill an
 * eleven-slot array, with slot 0 the root CardView and slots 1 to 10 the ids registered in
 * VIEWS_WITH_IDS. The private constructor reorders those slots into the parent's parameter order.
 * No root field is needed because the parent already keeps slot 0 as cardView. No data is bound,
 * so dirtyFlags only marks whether a requested rebind has run, guarded by the object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDailyTipsBindingImpl extends ItemDailyTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags;

    static {
        INCLUDED_LAYOUTS = null;
        // The private constructor reads these slots back by index; for example, tv_cta_development
        // is slot 10 and becomes tvCtaDevelopment.
        VIEWS_WITH_IDS = new SparseIntArray();
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.view_title_background, 1);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.view_below_title, 2);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.iv_title_image, 3);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.tv_title, 4);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.tv_description, 5);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.iv_cta_image, 6);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.tv_cta_one, 7);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.tv_cta_two, 8);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.tv_development_text, 9);
        ItemDailyTipsBindingImpl.VIEWS_WITH_IDS.put(com.ixdaro.ecommerce.R.id.tv_cta_development, 10);
    }

    public ItemDailyTipsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 11 is the root slot plus the ten ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, ItemDailyTipsBindingImpl.INCLUDED_LAYOUTS, ItemDailyTipsBindingImpl.VIEWS_WITH_IDS));
    }

    private ItemDailyTipsBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot order differs from argument order: the first argument, ivCtaImage, is slot 6, and
        // the last, viewTitleBackground, is slot 1. The two View slots (1 and 2) accept any view
        // type, so a mix-up there would not throw.
        super(bindingComponent, view, 0, (ImageView)array[6], (ImageView)array[3], (CardView)array[0], (TextView)array[10], (TextView)array[7], (TextView)array[8], (TextView)array[5], (TextView)array[9], (TextView)array[4], (View)array[2], (View)array[1]);
        this.dirtyFlags = -1L;
        // cardView is slot 0, the root; its plain tag is cleared after mapping and before
        // setRootTag attaches this binding to the view.
        this.cardView.setTag(null);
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
            // Stays true between invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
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
            // There are no expressions, so the rebind only resets the flags.
            this.dirtyFlags = 0L;
        }
    }
}
