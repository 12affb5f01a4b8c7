package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemGamificationTrackingNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnClaim;

  @NonNull
  public final android.widget.TextView friendLabel;

  @NonNull
  public final android.widget.TextView inviteFriendsCount;

  @NonNull
  public final android.widget.TextView inviteLabel;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView tvExpiryTime;

  @NonNull
  public final android.widget.ImageView sloganImage;

  @NonNull
  public final androidx.cardview.widget.CardView cvRewardCard;

  protected ItemGamificationTrackingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnClaim,
      android.widget.TextView friendLabel,
      android.widget.TextView inviteFriendsCount,
      android.widget.TextView inviteLabel,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText,
      android.widget.TextView tvExpiryTime,
      android.widget.ImageView sloganImage,
      androidx.cardview.widget.CardView cvRewardCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sloganImage = sloganImage;
    this.cvRewardCard = cvRewardCard;
    this.btnClaim = btnClaim;
    this.friendLabel = friendLabel;
    this.inviteFriendsCount = inviteFriendsCount;
    this.inviteLabel = inviteLabel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tvExpiryTime = tvExpiryTime;
  }

  @NonNull
  public static ItemGamificationTrackingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_gamification_tracking_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGamificationTrackingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGamificationTrackingNewBinding>inflateInternal(inflater, R.layout.item_gamification_tracking_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGamificationTrackingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_gamification_tracking_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGamificationTrackingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGamificationTrackingNewBinding>inflateInternal(inflater, R.layout.item_gamification_tracking_new, null, false, component);
  }

  public static ItemGamificationTrackingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGamificationTrackingNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGamificationTrackingNewBinding)bind(component, view, R.layout.item_gamification_tracking_new);
  }
}
