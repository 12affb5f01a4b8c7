/*
 * Binds the order-summary screen variant with the invite section. A 17-slot view array holds the
 * root NestedScrollView at 0, the ConstraintLayout at 1 with the invite-options layout included at
 * slot 2, and the listed views at slots 3 to 16. The constructor maps the root into that array and
 * passes the typed views to the superclass. No variables are bound, so all work goes through
 * mDirtyFlags and the single child binding, which is invalidated and executed together with this
 * one.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentOrderSummaryGameBindingImpl extends FragmentOrderSummaryGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 17 must match the size given to mapBindings and cover slots 0 to 16. The only included
    // layout goes to slot 2 under the parent at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, new String[] {"item_invite_options"}, new int[] {2}, new int[] {R.layout.item_invite_options});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvOrderPlaced, 3);
    sViewsWithIds.put(R.id.tvSuccessfully, 4);
    sViewsWithIds.put(R.id.tvThankYouForOrder, 5);
    sViewsWithIds.put(R.id.tvOrderIdGamification, 6);
    sViewsWithIds.put(R.id.tvOrderPlacedPaymentPending, 7);
    sViewsWithIds.put(R.id.tvCheckMyOrders, 8);
    sViewsWithIds.put(R.id.txtShippingChargesCashbackMsg, 9);
    sViewsWithIds.put(R.id.ivGamificationSloganImage, 10);
    sViewsWithIds.put(R.id.ivGamificationOrderBackground, 11);
    sViewsWithIds.put(R.id.llGamification2ShareLayout, 12);
    sViewsWithIds.put(R.id.ivInvite1, 13);
    sViewsWithIds.put(R.id.ivInvite2, 14);
    sViewsWithIds.put(R.id.ivGamificationHowItWorksBanner, 15);
    sViewsWithIds.put(R.id.ivGamificationBanner2, 16);
  }

  /**
   * 0x1 marks a change in the invite-options child and 0x2 is set by invalidateAll. Every access
   * here holds synchronized(this).
   */
  private long mDirtyFlags;

  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  public FragmentOrderSummaryGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentOrderSummaryGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 matches the single id 0 handled in onFieldChange. Every cast must match
    // the view found at its slot.
    super(bindingComponent, root, 1,
        (com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding) bindings[2],
        (android.widget.ImageView) bindings[16],
        (android.widget.ImageView) bindings[15],
        (androidx.appcompat.widget.AppCompatImageView) bindings[11],
        (androidx.appcompat.widget.AppCompatImageView) bindings[10],
        (android.widget.ImageView) bindings[13],
        (android.widget.ImageView) bindings[14],
        (android.widget.LinearLayout) bindings[12],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[9]
        );
    // Registers the child so its change notices arrive as local id 0.
    this.setContainedBinding(this.itemInviteOptions);
    // Temporarily all bits set, then overwritten with 2 by invalidateAll at the end of the
    // constructor.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.setRootTag(root);
    // Requests the first bind, which also runs the child.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // The child is checked outside the lock, so its own pending work counts even when mDirtyFlags
    // is 0.
    if (itemInviteOptions.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, so an earlier 0x1 bit is replaced by 2, which is still nonzero and
      // therefore pending.
      this.mDirtyFlags = 2L;
    }
    itemInviteOptions.invalidateAll();
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 0 exists, and any other value returns false without touching the flags.
    switch (localFieldId) {
      case 0:
        return onChangeInviteOptions((com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding) object, fieldId);
    }
    return false;
  }

  // Field id 0 means the whole included binding changed.
  private boolean onChangeInviteOptions(ItemInviteOptionsBinding InviteOptions, int fieldId) {
    // true tells the caller a rebind is needed, while a nonzero fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the child executes, so a change raised during that call leaves a new bit
      // behind.
      this.mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.itemInviteOptions);
  }
}
