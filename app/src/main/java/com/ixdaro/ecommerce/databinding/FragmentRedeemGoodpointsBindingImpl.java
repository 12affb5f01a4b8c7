/*
 * Builds the redeem points binding from an inflated view tree. The static id map assigns slots 1
 * to 10 to the named views, and mapBindings fills an 11-slot array with the root LinearLayout at
 * slot 0. The private constructor casts each slot to its type and passes it to the parent. There
 * are no variables or observed fields, so the dirty flag only records that a first rebind is due,
 * and executeBindings just clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class FragmentRedeemGoodpointsBindingImpl extends FragmentRedeemGoodpointsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers come from this map. For example, the tvCouponCode id maps to 7, so bindings[7]
    // becomes the tvCouponCode argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCouponMessage, 1);
    sViewsWithIds.put(R.id.progress_view, 2);
    sViewsWithIds.put(R.id.ivCouponImage, 3);
    sViewsWithIds.put(R.id.tvCouponSubtitle, 4);
    sViewsWithIds.put(R.id.tvExpiry, 5);
    sViewsWithIds.put(R.id.tvCouponCodeLabel, 6);
    sViewsWithIds.put(R.id.tvCouponCode, 7);
    sViewsWithIds.put(R.id.tvPerceivedPrice, 8);
    sViewsWithIds.put(R.id.btnConfirm, 9);
    sViewsWithIds.put(R.id.tvRedeemMessage, 10);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentRedeemGoodpointsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover the root at slot 0 plus the ten mapped views. A slot number of 11 or more
    // here would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentRedeemGoodpointsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: first the button from slot 9,
    // then slots 3, 2, 7, 6, 1, 4, 5, 8 and 10.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    // The root LinearLayout is kept in a private field because the parent exposes no field for it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks the binding dirty, since hasPendingBindings only tests for
        // nonzero.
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
        // With no expressions to evaluate, clearing the flag is the whole rebind, and
        // hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
}
