/*
 * Binds the claimed-referral row layout by mapping six text views with ids into slots 1 to 6 and
 * passing them to the base constructor in its own parameter order. The root ConstraintLayout is
 * kept here. With no variables or observables, the dirty flag is the only state, and it is guarded
 * by the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemClaimedFriendsBindingImpl extends ItemClaimedFriendsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The name is in slot 1 and the date in slot 2. The discount, promo label, promo code and copy
    // views fill slots 3 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvClaimedReferralName, 1);
    sViewsWithIds.put(R.id.tvClaimedDate, 2);
    sViewsWithIds.put(R.id.tvDscntAmnt, 3);
    sViewsWithIds.put(R.id.tvPromoCodeLbl, 4);
    sViewsWithIds.put(R.id.tvPromoCode, 5);
    sViewsWithIds.put(R.id.tvCopyPromo, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootView;

  /**
   * Starts non-zero so hasPendingBindings is true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemClaimedFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 7 covers the root plus the six id slots, 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemClaimedFriendsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parameter order is date, name, copy, amount, code, label. So the slots are read as 2, 1,
    // 6, 3, 5, 4 to match the indices put in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Slot 0 is the inflated root, cast to the layout's ConstraintLayout.
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reading inside the lock keeps this check consistent with writes from invalidateAll and
    // executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending. requestRebind then schedules the clearing pass.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no id can match and the result is always false.
    switch (localFieldId) {
          default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
