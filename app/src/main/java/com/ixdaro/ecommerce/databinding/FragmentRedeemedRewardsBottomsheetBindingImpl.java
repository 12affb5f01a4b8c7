/*
 * Builds the redeemed rewards bottom sheet binding. The id map gives five views slots 1 to 5, and
 * mapBindings fills six slots with the root ConstraintLayout at 0. The constructor passes all six
 * slots, root included, to the parent, then clears the root's tag, stores itself on the root and
 * marks itself dirty. There are no variables or observed fields, so executeBindings only clears
 * that flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class FragmentRedeemedRewardsBottomsheetBindingImpl extends FragmentRedeemedRewardsBottomsheetBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // For example, btnConfirm's id maps to slot 5, so bindings[5] is cast to Button and passed
    // first to the parent.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCouponImage, 1);
    sViewsWithIds.put(R.id.tvCouponMessage, 2);
    sViewsWithIds.put(R.id.tvCouponCodeLabel, 3);
    sViewsWithIds.put(R.id.tvCouponCode, 4);
    sViewsWithIds.put(R.id.btnConfirm, 5);
  }

  private long mDirtyFlags = -1L;

  public FragmentRedeemedRewardsBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover the root at slot 0 plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentRedeemedRewardsBottomsheetBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Unlike the redeem points binding, this passes the root view from slot 0 to the parent, along
    // with the views from slots 5, 1, 4, 3 and 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's layout tag, then setRootTag stores this binding on the root view, and
    // invalidateAll queues the first rebind.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses. It means a full rebind is due.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
