/*
 * Fills a recommended-coupon row from a Coupon: setCoupon stores it, sets a dirty bit and requests
 * a rebind. executeBindings later copies the coupon's end date and description into text views and
 * picks text colours from its type. mDirtyFlags is shared between setters and the rebind pass and
 * is read or written only under this object's lock.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.v2.cart.models.Coupon;
import com.ixdaro.ecommerce.v2.cart.models.CouponType;

public class ItemRecommendedCouponBindingImpl extends ItemRecommendedCouponBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are not listed here; mapBindings fills them from tags on those views, which
        // the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_coupon_code, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
    }

  @NonNull
    private final ConstraintLayout mboundView0;

  // bit 0x1: coupon changed, bit 0x2: everything invalidated
  private long mDirtyFlags = -1l;

  public ItemRecommendedCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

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
        // Lets the generic setVariable path reach setCoupon; any id other than BR.coupon is
        // answered with false.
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
            // Assigns rather than ORs, dropping any pending 0x1 bit; executeBindings handles 0x1
            // and 0x2 alike through the 0x3 mask, so the same work still runs.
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
            // Snapshot and reset under the lock, so a setCoupon arriving while views are updated
            // sets the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
      }
        CouponType couponType = null;
        int couponCodeTextColor = 0;
        com.ixdaro.ecommerce.v2.cart.models.Coupon couponEntity = mCoupon;
        java.lang.String couponDiscountText = null;
        boolean isAvailableCoupon = false;
    java.lang.String couponExpiryText = null;
        int couponExpiryTextColor = 0;

        // Either bit selects the full recompute. With a null coupon, couponType stays null,
        // isAvailableCoupon is false, and both texts become null.
        if ((dirtyFlags & 0x3L) != 0) {
      if (couponEntity != null) {
        couponType = couponEntity.getCouponType();
                couponExpiryText = couponEntity.getEndDate();
                couponDiscountText = couponEntity.getCouponDescription();
            }

            isAvailableCoupon = couponType == CouponType.AVAILABLE_COUPON;
      if ((dirtyFlags & 0x3L) != 0) {
                if (isAvailableCoupon) {
          dirtyFlags |= 0x8L | 0x20L;
        } else {
          dirtyFlags |= 0x4L | 0x10L;
        }
      }

            // Example: an AVAILABLE_COUPON gives couponExpiry observatory and couponCode
            // light_salmon; any other type gives tomato and apply_promo_disabled.
            couponExpiryTextColor = ViewDataBinding.getColorFromResource(this.couponExpiry, isAvailableCoupon ? R.color.observatory : R.color.tomato);
    couponCodeTextColor = ViewDataBinding.getColorFromResource(this.couponCode, isAvailableCoupon ? R.color.light_salmon : R.color.apply_promo_disabled);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.couponCode.setTextColor(couponCodeTextColor);
            // The coupon description goes to couponDiscount and the end date to couponExpiry;
            // couponCode only gets a colour, and couponDescription is not written here.
            TextViewBindingAdapter.setText(this.couponDiscount, couponDiscountText);
            TextViewBindingAdapter.setText(this.couponExpiry, couponExpiryText);
            this.couponExpiry.setTextColor(couponExpiryTextColor);
        }
    }

  private ItemRecommendedCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.couponCode.setTag(null);
        this.couponDiscount.setTag(null);
        this.couponExpiry.setTag(null);
        setRootTag(root);
      // Runs last so the first pass sees every view assigned and the 0x2 bit set.
      invalidateAll();
    }

  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
