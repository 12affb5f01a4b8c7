/*
 * Holds typed references to the views of an invite-options item: a shimmer container, a WhatsApp
 * row, a Group, and three ConstraintLayout option cards, each with an icon and a label. The
 * concrete subclass passes every view into the protected constructor. The constructor stores each
 * one in a final field, so the set of references is fixed once the binding exists.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ItemInviteOptionsBinding extends ViewDataBinding {
  @NonNull
  public final View bgGreen;

  @NonNull
  public final ConstraintLayout cvFacebook;

  @NonNull
  public final ConstraintLayout cvMessage;

  @NonNull
  public final ConstraintLayout cvMore;

  @NonNull
  public final ImageView imgWhatApp;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group mainGroup;

  /**
   * Root of the layout; the subclass passes the view found at index 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, which draws an animated shimmer over its
   * children while started.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewInviteFriends;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvInviteViaWhatsApp;

  @NonNull
  public final TextView tvMessageApp;

  @NonNull
  public final TextView tvMoreApps;

  @NonNull
  public final TextView tvOrInviteVia;

  /**
   * Only subclasses call this. Every argument is copied to the field of the same name, and
   * _localFieldCount sizes the base class's listener storage for observed fields.
   */
  protected ItemInviteOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgGreen, ConstraintLayout cvFacebook, ConstraintLayout cvMessage,
      ConstraintLayout cvMore, ImageView imgWhatApp, ImageView ivFacebook, ImageView ivMessage,
      ImageView ivMore, Group mainGroup, ConstraintLayout rootLayout,
      ShimmerFrameLayout shimmerViewInviteFriends, TextView tvFacebook, TextView tvInviteViaWhatsApp,
      TextView tvMessageApp, TextView tvMoreApps, TextView tvOrInviteVia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGreen = bgGreen;
    this.cvFacebook = cvFacebook;
    this.cvMessage = cvMessage;
    this.cvMore = cvMore;
    this.imgWhatApp = imgWhatApp;
    this.ivFacebook = ivFacebook;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.mainGroup = mainGroup;
    this.rootLayout = rootLayout;
    this.shimmerViewInviteFriends = shimmerViewInviteFriends;
    this.tvFacebook = tvFacebook;
    this.tvInviteViaWhatsApp = tvInviteViaWhatsApp;
    this.tvMessageApp = tvMessageApp;
    this.tvMoreApps = tvMoreApps;
    this.tvOrInviteVia = tvOrInviteVia;
  }
}
