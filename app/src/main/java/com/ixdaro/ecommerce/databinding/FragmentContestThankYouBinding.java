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

public abstract class FragmentContestThankYouBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnClaimReward;

  @NonNull
  public final android.widget.ImageView ivContestImage;

  @NonNull
  public final android.widget.ImageView ivContestantBadge;

  @NonNull
  public final android.widget.ImageView ivContestantPic;

  @NonNull
  public final android.widget.ImageView ivContestantShare;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView thankYouText;

  @NonNull
  public final android.widget.TextView thankYouText2;

  @NonNull
  public final android.widget.TextView tvContestantBadge;

  @NonNull
  public final android.widget.TextView tvContestantName;

  @NonNull
  public final android.widget.TextView tvContestantShare;

  @NonNull
  public final android.widget.TextView tvGoToHomepage;

  @NonNull
  public final android.widget.TextView tvViewLeaderboard;

  protected FragmentContestThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnClaimReward,
      android.widget.ImageView ivContestImage,
      android.widget.ImageView ivContestantBadge,
      android.widget.ImageView ivContestantPic,
      android.widget.ImageView ivContestantShare,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView thankYouText,
      android.widget.TextView thankYouText2,
      android.widget.TextView tvContestantBadge,
      android.widget.TextView tvContestantName,
      android.widget.TextView tvContestantShare,
      android.widget.TextView tvGoToHomepage,
      android.widget.TextView tvViewLeaderboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaimReward = btnClaimReward;
    this.ivContestImage = ivContestImage;
    this.ivContestantBadge = ivContestantBadge;
    this.ivContestantPic = ivContestantPic;
    this.ivContestantShare = ivContestantShare;
    this.rootLayout = rootLayout;
    this.thankYouText = thankYouText;
    this.thankYouText2 = thankYouText2;
    this.tvContestantBadge = tvContestantBadge;
    this.tvContestantName = tvContestantName;
    this.tvContestantShare = tvContestantShare;
    this.tvGoToHomepage = tvGoToHomepage;
    this.tvViewLeaderboard = tvViewLeaderboard;
  }

  @NonNull
  public static FragmentContestThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contest_thank_you, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContestThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestThankYouBinding>inflateInternal(inflater, R.layout.fragment_contest_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contest_thank_you, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContestThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestThankYouBinding>inflateInternal(inflater, R.layout.fragment_contest_thank_you, null, false, component);
  }

  public static FragmentContestThankYouBinding bind(@NonNull View view) {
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
  public static FragmentContestThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContestThankYouBinding)bind(component, view, R.layout.fragment_contest_thank_you);
  }
}
