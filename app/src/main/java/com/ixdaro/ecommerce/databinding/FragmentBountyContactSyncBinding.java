/*
 * Holds final references to the views of the contact sync screen, which has a sync section (three
 * text lines, a button and a footer) and a loading section with its own title and description. A
 * subclass constructor looks the views up in the inflated layout and passes them in; each view
 * argument the constructor stores lands in the field of the same name.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixdaro.ecommerce.common.bounty.BountyButton;

public abstract class FragmentBountyContactSyncBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final TextView loadingDescription;

  @NonNull
  public final BountyButton syncButton;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ConstraintLayout syncLayout;

  @NonNull
  public final TextView syncText1;

  @NonNull
  public final TextView syncText2;

  @NonNull
  public final TextView syncText3;

  /**
   * Fields are final, so the views reachable through this binding are fixed when it is built; the
   * binding component, root and observed field count go straight to ViewDataBinding.
   */
  protected FragmentBountyContactSyncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout loadingLayout, LottieAnimationView loadingAnimation,
      TextView loadingTitle, TextView loadingDescription, BountyButton syncButton, TextView footer,
      ConstraintLayout syncLayout, TextView syncText1, TextView syncText2, TextView syncText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.loadingTitle = loadingTitle;
    this.loadingDescription = loadingDescription;
    this.syncButton = syncButton;
    this.footer = footer;
    this.syncLayout = syncLayout;
    this.syncText1 = syncText1;
    this.syncText2 = syncText2;
    this.syncText3 = syncText3;
  }
}
