/*
 * Binds the gamification tracking layout, which has four included layouts and one view stub, using
 * a dirty bitmask. The constructor maps 20 slots, registers the four includes as contained
 * bindings, links the stub proxy to this binding, then invalidates. Each nested binding is a
 * watched local field (0 to 3). A change in one reaches onFieldChange and sets its own bit.
 * invalidateAll sets the whole-layout bit and cascades to the includes. executeBindings clears the
 * mask, then runs each nested binding, and the stub's binding if it has been inflated.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixdaro.ecommerce.R;

public class FragmentGamificationTrackingNewBindingImpl extends FragmentGamificationTrackingNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final android.util.SparseIntArray viewIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(20);
    // The first argument is the slot of the view holding the include. progress_view_center sits
    // directly under the root (slot 0) and its binding goes to slot 6.
    includedLayouts.setIncludes(0, 
            new String[] {"progress_view_center"},
            new int[] {6},
            new int[] {R.layout.progress_view_center});
    // item_invite_options sits inside contentLayout (slot 1), and its binding goes to slot 5.
    includedLayouts.setIncludes(1, 
            new String[] {"item_invite_options"},
            new int[] {5},
            new int[] {R.layout.item_invite_options});
    // Both includes sit inside containerLayout (slot 2), with their bindings in slots 3 and 4 in
    // matching order.
    includedLayouts.setIncludes(2, 
            new String[] {"layout_gamification_guest_user", "layout_gamification_all_claimed"},
            new int[] {3, 4},
            new int[] {R.layout.layout_gamification_guest_user,
                R.layout.layout_gamification_all_claimed});
    // Plain views fill slots 7 to 19, after the root, the two include parents and the four include
    // bindings.
    viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.nsv_gamification_page, 7);
    viewIds.put(R.id.cvHowItWorks, 8);
    viewIds.put(R.id.tvHowItWorks, 9);
    viewIds.put(R.id.ivGamificationHowItWorksBanner, 10);
    viewIds.put(R.id.tvAllRewards, 11);
    viewIds.put(R.id.vs_rewards_recyclerview, 12);
    viewIds.put(R.id.ivAnyBannerAnyDestination, 13);
    viewIds.put(R.id.frame_knowledge_base, 14);
    viewIds.put(R.id.cnstntlyt_not_eligible, 15);
    viewIds.put(R.id.imgvw_not_eligible, 16);
    viewIds.put(R.id.txtvw_not_eligible_title, 17);
    viewIds.put(R.id.txtvw_not_eligible_desc, 18);
    viewIds.put(R.id.btn_go_to_home, 19);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentGamificationTrackingNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIds));
  }
  private FragmentGamificationTrackingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the watched-field count, matching the four cases in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[19]
        , (com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (com.ixdaro.ecommerce.databinding.LayoutGamificationAllClaimedBinding) bindings[4]
        , (com.ixdaro.ecommerce.databinding.LayoutGamificationGuestUserBinding) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , new ViewStubProxy((ViewStub) bindings[12])
        );
    setContainedBinding(this.inviteOptions);
    this.contentLayout.setTag(null);
    this.containerLayout.setTag(null);
    setContainedBinding(this.allClaimedLayout);
    setContainedBinding(this.guestUserLayout);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.progressView);
    // Lets the stub's binding, once inflated, attach to this binding as its container.
    this.rewardsViewStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the whole-layout bit; each include is then invalidated on its own.
        mDirtyFlags = 0x10L;
    }
    guestUserLayout.invalidateAll();
    allClaimedLayout.invalidateAll();
    inviteOptions.invalidateAll();
    progressView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks this binding's mask first, then each include in turn, and returns true at the first
    // one with pending work.
    if (guestUserLayout.hasPendingBindings()) {
        return true;
    }
    if (allClaimedLayout.hasPendingBindings()) {
        return true;
    }
    if (inviteOptions.hasPendingBindings()) {
        return true;
    }
    if (progressView.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId chooses the include. For example, a change reported for field 2 (allClaimed)
    // with fieldId 0 sets bit 0x4. Ids outside 0 to 3 return false.
    switch (localFieldId) {
      case 0 :
        return onChangeInnerGuestLayout((com.ixdaro.ecommerce.databinding.LayoutGamificationGuestUserBinding) object, fieldId);
      case 1 :
        return onChangeInnerInviteOptions((com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding) object, fieldId);
      case 2 :
        return onChangeInnerAllClaimed((com.ixdaro.ecommerce.databinding.LayoutGamificationAllClaimedBinding) object, fieldId);
      case 3 :
        return onChangeInnerProgress((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInnerGuestLayout(com.ixdaro.ecommerce.databinding.LayoutGamificationGuestUserBinding InnerGuestLayout, int fieldId) {
    // Only fieldId 0 marks this binding dirty. Returning true tells the caller that a rebind is
    // needed, and any other id is ignored.
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
                // OR-ing keeps bits already set by the other includes.
                mDirtyFlags |= 0x1L;
            }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeInnerInviteOptions(com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding InnerInviteOptions, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeInnerAllClaimed(com.ixdaro.ecommerce.databinding.LayoutGamificationAllClaimedBinding InnerAllClaimed, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeInnerProgress(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding InnerProgress, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
          return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The mask is cleared before the nested work, so a change arriving during this pass sets a
        // fresh bit instead of being erased.
        mDirtyFlags = 0L;
    }
    executeBindingsOn(guestUserLayout);
    executeBindingsOn(allClaimedLayout);
    executeBindingsOn(inviteOptions);
    executeBindingsOn(progressView);
    // The stub's binding stays null until the stub is inflated, and it is skipped until then.
    if (rewardsViewStub.getBinding() != null) {
        executeBindingsOn(rewardsViewStub.getBinding());
    }
  }
  // dirty flag: 0x1 guest user, 0x2 invite options, 0x4 all claimed, 0x8 progress view, 0x10 whole layout
  private long mDirtyFlags = 0xffffffffffffffffL;
}
