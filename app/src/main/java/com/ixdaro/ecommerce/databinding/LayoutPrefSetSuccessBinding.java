/*
 * Declares final references to the views of the layout bound by LayoutPrefSetSuccessBindingImpl: a
 * ConstraintLayout, a Group, a tick ImageView and five TextViews. Each one is assigned once, in
 * the constructor, after super has set up the ViewDataBinding state.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPrefSetSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group congratsGroup;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final TextView txtCongrats;

  @NonNull
  public final TextView txtCongratsMsg;

  @NonNull
  public final TextView txtContinueShopping;

  @NonNull
  public final TextView txtEarned;

  @NonNull
  public final TextView txtRewardMsg;

  /**
   * Arguments are positional and five of them share the TextView type, so their order must match
   * the casts in the subclass; swapped parameters would still compile but would bind the wrong
   * views.
   */
  protected LayoutPrefSetSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group congratsGroup, ImageView imageTick, TextView txtCongrats,
      TextView txtCongratsMsg, TextView txtContinueShopping, TextView txtEarned,
      TextView txtRewardMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.congratsGroup = congratsGroup;
    this.imageTick = imageTick;
    this.txtCongrats = txtCongrats;
    this.txtCongratsMsg = txtCongratsMsg;
    this.txtContinueShopping = txtContinueShopping;
    this.txtEarned = txtEarned;
    this.txtRewardMsg = txtRewardMsg;
  }
}
