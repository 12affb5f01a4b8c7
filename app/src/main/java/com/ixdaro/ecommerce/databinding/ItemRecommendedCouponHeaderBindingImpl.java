/*
 * Shows a coupon's name in a header row. setCoupon records the coupon and a dirty bit, then
 * requests a rebind, and executeBindings copies getCouponName into headerText. With a null coupon
 * the text is set to null. The dirty flags are read and written only under this object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdaro.ecommerce.v2.cart.models.Coupon;

public class ItemRecommendedCouponHeaderBindingImpl extends ItemRecommendedCouponHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id table is needed because the only view, headerText, is the layout root itself at slot
     * 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
  // bit 0x1: coupon changed, bit 0x2: everything invalidated
  private long mDirtyFlags = -1l;

  @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ixdaro.ecommerce.BR.coupon == variableId) {
            setCoupon((Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

  @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them; the 0x3 mask in executeBindings treats
            // the dropped 0x1 bit and 0x2 the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
    public void setCoupon(@Nullable Coupon coupon) {
        this.mCoupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

  @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
      synchronized (this) {
            // Take and clear the flags together so a coupon set during the view update schedules a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
      }
        com.ixdaro.ecommerce.v2.cart.models.Coupon couponEntity = mCoupon;
    java.lang.String headerTextValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
      if (couponEntity != null) {
        headerTextValue = couponEntity.getCouponName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerTextValue);
        }
    }

  public ItemRecommendedCouponHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // Size 1, since the root is the only mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

  private ItemRecommendedCouponHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag used for mapping before setRootTag attaches this binding to the same
        // view.
        this.headerText.setTag(null);
        setRootTag(root);
      invalidateAll();
    }

  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
