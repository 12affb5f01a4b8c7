/*
 * Gives typed access to the views of the refer-and-earn layout: two buttons, a banner image, a
 * frame around the referral code, two RecyclerViews and three text views. The static inflate
 * methods inflate R.layout.fragment_refer_earn_updated and return this type. A concrete subclass
 * resolves each view and passes it to the protected constructor, which stores it in a public final
 * field. The scrolling root view is not exposed here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentReferEarnUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInviteMultipleFriends;

  @NonNull
  public final Button btnReferAFriend;

  /**
   * This is the container for the referral code; the code text itself is tvReferralCode.
   */
  @NonNull
  public final FrameLayout flYourReferralCode;

  @NonNull
  public final ImageView ivReferBanner;

  @NonNull
  public final RecyclerView rvLeaderboardImg;

  @NonNull
  public final RecyclerView rvReferralInfo;

  @NonNull
  public final TextView tvLeaderBoardPh;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvYourReferralCodePh;

  protected FragmentReferEarnUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInviteMultipleFriends, Button btnReferAFriend,
      FrameLayout flYourReferralCode, ImageView ivReferBanner, RecyclerView rvLeaderboardImg,
      RecyclerView rvReferralInfo, TextView tvLeaderBoardPh, TextView tvReferralCode,
      TextView tvYourReferralCodePh) {
    // The subclass passes 0 as the local field count, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteMultipleFriends = btnInviteMultipleFriends;
    this.btnReferAFriend = btnReferAFriend;
    this.flYourReferralCode = flYourReferralCode;
    this.ivReferBanner = ivReferBanner;
    this.rvLeaderboardImg = rvLeaderboardImg;
    this.rvReferralInfo = rvReferralInfo;
    this.tvLeaderBoardPh = tvLeaderBoardPh;
    this.tvReferralCode = tvReferralCode;
    this.tvYourReferralCodePh = tvYourReferralCodePh;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent() and passes it to the four-argument overload.
   */
  @NonNull
  public static FragmentReferEarnUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferEarnUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the ViewDataBinding that inflateInternal returns for fragment_refer_earn_updated to
    // this type. The three-argument overload reaches this method with the default component.
    return (FragmentReferEarnUpdatedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refer_earn_updated, root, attachToRoot, component);
  }
}
