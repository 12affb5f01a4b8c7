/*
 * Declares typed view references for the fragment_order_confirmation_new layout, together with the
 * static factories that inflate it. A subclass passes the located views to the protected
 * constructor, which stores them in public final fields so callers can reach them without lookups.
 * The two inflate methods differ only in where the binding component comes from. Both end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns its binding, cast to this
 * type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;

public abstract class FragmentOrderConfirmationNewBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor and never reassigned. The annotation
   * tells callers the view is non-null, so the layout must supply each one.
   */
  @NonNull
  public final ConstraintLayout blankLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This holds the binding object of an included layout rather than a plain view, so the include's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutOrderSummaryItemBinding orderSummaryItemFirst;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group orderSummaryTextGroup;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView banner2;

  @NonNull
  public final ImageView promotion;

  @NonNull
  public final LottieAnimationView orderSummaryAnimation;

  @NonNull
  public final ConstraintLayout bottomButtonsLayout;

  @NonNull
  public final CustomRatingBarView ratingBar;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * This is a second binding of the same included layout type as orderSummaryItemFirst, but a
   * separate instance over a separate include.
   */
  @NonNull
  public final LayoutOrderSummaryItemBinding orderSummaryItemSecond;

  @NonNull
  public final TextView txtEmailId;

  @NonNull
  public final TextView txtGetFreeMakeup;

  @NonNull
  public final TextView txtOrderSuccessfullyPlaced;

  @NonNull
  public final TextView txtOrderSummary;

  @NonNull
  public final TextView txtRateYourExperience;

  @NonNull
  public final TextView txtReceiveEmailAt;

  @NonNull
  public final TextView txtThankYouForOrder;

  @NonNull
  public final TextView txtTrackOrder;

  @NonNull
  public final TextView txtYourOrderNumber;

  @NonNull
  public final View viewCenterSeparator;

  @NonNull
  public final View viewShadow;

  /**
   * Declared with its fully qualified type, which is the same android.widget.TextView as the other
   * text fields.
   */
  @NonNull
  public final android.widget.TextView tvReferEarnTitle;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The implementation
   * passes 2, one for each included summary binding.
   */
  protected FragmentOrderConfirmationNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout blankLayout, ConstraintLayout contentLayout,
      LayoutOrderSummaryItemBinding orderSummaryItemFirst, Group orderSummaryTextGroup,
      Guideline horizontalmidpoint, ImageView arrowDown, ImageView banner2, ImageView promotion,
      LottieAnimationView orderSummaryAnimation, ConstraintLayout bottomButtonsLayout,
      CustomRatingBarView ratingBar, RecyclerView productsRecyclerView,
      LayoutOrderSummaryItemBinding orderSummaryItemSecond, TextView txtEmailId,
      TextView txtGetFreeMakeup, TextView txtOrderSuccessfullyPlaced, TextView txtOrderSummary,
      TextView txtRateYourExperience, TextView txtReceiveEmailAt, TextView txtThankYouForOrder,
      TextView txtTrackOrder, TextView txtYourOrderNumber, View viewCenterSeparator,
      View viewShadow, android.widget.TextView tvReferEarnTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReferEarnTitle = tvReferEarnTitle;
    this.blankLayout = blankLayout;
    this.contentLayout = contentLayout;
    this.orderSummaryItemFirst = orderSummaryItemFirst;
    this.orderSummaryTextGroup = orderSummaryTextGroup;
    this.arrowDown = arrowDown;
    this.banner2 = banner2;
    this.promotion = promotion;
    this.orderSummaryAnimation = orderSummaryAnimation;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.ratingBar = ratingBar;
    this.productsRecyclerView = productsRecyclerView;
    this.orderSummaryItemSecond = orderSummaryItemSecond;
    this.txtEmailId = txtEmailId;
    this.txtGetFreeMakeup = txtGetFreeMakeup;
    this.txtOrderSuccessfullyPlaced = txtOrderSuccessfullyPlaced;
    this.txtOrderSummary = txtOrderSummary;
    this.txtRateYourExperience = txtRateYourExperience;
    this.txtReceiveEmailAt = txtReceiveEmailAt;
    this.txtThankYouForOrder = txtThankYouForOrder;
    this.txtTrackOrder = txtTrackOrder;
    this.txtYourOrderNumber = txtYourOrderNumber;
    this.viewCenterSeparator = viewCenterSeparator;
    this.viewShadow = viewShadow;
  }

  /**
   * Uses the component registered through DataBindingUtil as the process-wide default, which may
   * be null if none was set.
   */
  @NonNull
  public static FragmentOrderConfirmationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. root may be null, and then
   * no parent supplies layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderConfirmationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOrderConfirmationNewBinding) ViewDataBinding.inflateInternal(inflater,
        com.ixdaro.ecommerce.R.layout.fragment_order_confirmation_new, root, attachToRoot, component);
  }
}
