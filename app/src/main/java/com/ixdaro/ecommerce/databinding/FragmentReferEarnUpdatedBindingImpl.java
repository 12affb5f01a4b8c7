/*
 * Builds the refer-and-earn binding from an inflated view tree. The static id map assigns slots 1
 * to 9, and mapBindings fills a 10-slot array with the root NestedScrollView at slot 0. The
 * private constructor passes the nine views to the parent and keeps the root itself. It then
 * clears the root's tag, stores the binding on the root and marks it dirty. There are no variables
 * or observed fields, so executeBindings only clears the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class FragmentReferEarnUpdatedBindingImpl extends FragmentReferEarnUpdatedBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // For example, tv_referral_code maps to slot 5, so bindings[5] becomes the tvReferralCode
    // argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_refer_banner, 1);
    sViewsWithIds.put(R.id.rv_referral_info, 2);
    sViewsWithIds.put(R.id.tv_your_referral_code_ph, 3);
    sViewsWithIds.put(R.id.fl_your_referral_code, 4);
    sViewsWithIds.put(R.id.tv_referral_code, 5);
    sViewsWithIds.put(R.id.btn_refer_a_friend, 6);
    sViewsWithIds.put(R.id.btn_invite_multiple_friends, 7);
    sViewsWithIds.put(R.id.tv_leader_board_ph, 8);
    sViewsWithIds.put(R.id.rv_leaderboard_img, 9);
  }

  @NonNull
  private final NestedScrollView scrollRoot;

  private long mDirtyFlags = -1L;

  public FragmentReferEarnUpdatedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover the root at 0 plus the nine mapped views at 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentReferEarnUpdatedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order: slots 7, 6, 4, 1, 9, 2, 8, 5 and 3. Changing
    // either the map or this list without the other would put views in the wrong fields or fail
    // the casts.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // The root NestedScrollView has no field in the parent, so this class keeps it privately.
    this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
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
    // With no expressions to evaluate, clearing the flag is the whole rebind, and
    // hasPendingBindings then returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
