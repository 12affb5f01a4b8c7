/*
 * Exposes the bounty home screen through three nested bindings for an included rewards layout and
 * two fragment containers that host child screens. A subclass constructor passes the nested
 * bindings and views in once; they are stored in final fields, so callers reach the included
 * layouts' views through rewardsLayout1 to rewardsLayout3.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentBountyHomeBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: it owns its own views and binding state.
   */
  @NonNull
  public final LayoutBountyRewardsBinding rewardsLayout1;

  @NonNull
  public final LayoutBountyRewardsBinding rewardsLayout2;

  @NonNull
  public final LayoutBountyRewardsBinding rewardsLayout3;

  @NonNull
  public final FragmentContainerView stateContainer;

  @NonNull
  public final FragmentContainerView childFragmentContainer;

  protected FragmentBountyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier teaser1Barrier, LayoutBountyRewardsBinding rewardsLayout1,
      LayoutBountyRewardsBinding rewardsLayout2, LayoutBountyRewardsBinding rewardsLayout3,
      Guideline teaser1Guideline1, Guideline teaser1Guideline2, Guideline teaser1Guideline3,
      Guideline teaser1Guideline4, FragmentContainerView stateContainer,
      FragmentContainerView childFragmentContainer) {
    // The binding component, root and observed field count go to ViewDataBinding before the nested
    // bindings and containers are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsLayout1 = rewardsLayout1;
    this.rewardsLayout2 = rewardsLayout2;
    this.rewardsLayout3 = rewardsLayout3;
    this.stateContainer = stateContainer;
    this.childFragmentContainer = childFragmentContainer;
  }
}
