/*
 * Abstract binding type for the fragment_gamification_tracking_new layout. It exposes views, four
 * nested bindings and a view-stub proxy as public final fields. Its static inflate methods build
 * the concrete binding through ViewDataBinding.inflateInternal. A subclass supplies every value
 * through the constructor in parameter order, and the constructor only stores them.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixdaro.ecommerce.R;

public abstract class FragmentGamificationTrackingNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToHome;

  /**
   * A nested binding for an included layout, not a View; its views are reached through that
   * binding.
   */
  @NonNull
  public final ItemInviteOptionsBinding inviteOptions;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout notEligibleLayout;

  @NonNull
  public final ConstraintLayout howItWorksCard;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView notEligibleImage;

  @NonNull
  public final AppCompatImageView anyBannerImage;

  @NonNull
  public final ImageView howItWorksBannerImage;

  /**
   * A nested binding, so its state is tracked separately from this one's and changes in it arrive
   * through onFieldChange in the Impl.
   */
  @NonNull
  public final LayoutGamificationAllClaimedBinding allClaimedLayout;

  @NonNull
  public final LayoutGamificationGuestUserBinding guestUserLayout;

  @NonNull
  public final NestedScrollView gamificationScrollView;

  /**
   * A nested binding for the centred progress layout, handled like the other includes.
   */
  @NonNull
  public final ProgressViewCenterBinding progressView;

  @NonNull
  public final TextView allRewardsTitle;

  @NonNull
  public final TextView howItWorksTitle;

  @NonNull
  public final TextView notEligibleDesc;

  @NonNull
  public final TextView notEligibleTitle;

  /**
   * Wraps a ViewStub. Its view and binding exist only after the stub is inflated, so getBinding()
   * can be null before then.
   */
  @NonNull
  public final ViewStubProxy rewardsViewStub;

  /**
   * Parameter order must match the casts in FragmentGamificationTrackingNewBindingImpl's
   * constructor, since values are matched by position only.
   */
  protected FragmentGamificationTrackingNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGoToHome, ItemInviteOptionsBinding inviteOptions,
      ConstraintLayout contentLayout, ConstraintLayout notEligibleLayout,
      ConstraintLayout howItWorksCard, ConstraintLayout containerLayout,
      FrameLayout frameKnowledgeBase, AppCompatImageView notEligibleImage,
      AppCompatImageView anyBannerImage, ImageView howItWorksBannerImage,
      LayoutGamificationAllClaimedBinding allClaimedLayout,
      LayoutGamificationGuestUserBinding guestUserLayout, NestedScrollView gamificationScrollView,
      ProgressViewCenterBinding progressView, TextView allRewardsTitle, TextView howItWorksTitle,
      TextView notEligibleDesc, TextView notEligibleTitle, ViewStubProxy rewardsViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToHome = btnGoToHome;
    this.inviteOptions = inviteOptions;
    this.contentLayout = contentLayout;
    this.notEligibleLayout = notEligibleLayout;
    this.howItWorksCard = howItWorksCard;
    this.containerLayout = containerLayout;
    this.notEligibleImage = notEligibleImage;
    this.anyBannerImage = anyBannerImage;
    this.howItWorksBannerImage = howItWorksBannerImage;
    this.allClaimedLayout = allClaimedLayout;
    this.guestUserLayout = guestUserLayout;
    this.gamificationScrollView = gamificationScrollView;
    this.progressView = progressView;
    this.allRewardsTitle = allRewardsTitle;
    this.howItWorksTitle = howItWorksTitle;
    this.notEligibleDesc = notEligibleDesc;
    this.notEligibleTitle = notEligibleTitle;
    this.rewardsViewStub = rewardsViewStub;
  }

  @NonNull
  public static FragmentGamificationTrackingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default binding component. With attachToParent true, the inflated root is added to
    // root, as with LayoutInflater.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamificationTrackingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_gamification_tracking_new and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<FragmentGamificationTrackingNewBinding>inflateInternal(inflater, R.layout.fragment_gamification_tracking_new, root, attachToParent, component);
  }
}
