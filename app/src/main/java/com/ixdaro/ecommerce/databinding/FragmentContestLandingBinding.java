/*
 * Declares typed fields for the contest landing screen and a bindable ContestLandingViewModel. The
 * fields cover an action button, the root layout, visibility groups for the leaderboard, rewards
 * and season states, the contest and winner images, the included progress binding, two lists and
 * several text views. The concrete subclass supplies every view in a fixed parameter order, and
 * the constructor stores the ones exposed here. Callers inflate through the static methods, then
 * hand in a view model with setViewModel, which the subclass implements.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel;

public abstract class FragmentContestLandingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * ConstraintLayout Groups let one visibility change show or hide a whole section at once, such
   * as the leaderboard block.
   */
  @NonNull
  public final Group grpLeaderboard;

  @NonNull
  public final Group grpRewards;

  @NonNull
  public final Group grpSeasonOver;

  @NonNull
  public final Group grpSeasonRunningText;

  @NonNull
  public final Group grpTopBannerRewards;

  @NonNull
  public final AppCompatImageView ivContestImage;

  @NonNull
  public final ShapeableImageView ivWinnerPic;

  /**
   * The include is exposed as its own binding object rather than a View, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final ProgressViewCenterBinding progressViewCenter;

  @NonNull
  public final RecyclerView rvContestLeaderboard;

  @NonNull
  public final RecyclerView rvContestRewards;

  @NonNull
  public final AppCompatTextView tvContestText1;

  @NonNull
  public final AppCompatTextView tvContestText2;

  @NonNull
  public final AppCompatTextView tvContestText3;

  @NonNull
  public final AppCompatTextView tvContestViewLeaderboard;

  @NonNull
  public final AppCompatTextView tvContestWinner;

  @NonNull
  public final AppCompatTextView tvContestWinnerName;

  @NonNull
  public final MaterialButton btnRewardsViewAll;

  @NonNull
  public final MaterialButton btnViewAll;

  /**
   * The subclass reads this at click time, so it must be set before clicks on btnAction have any
   * effect. It stays null until setViewModel is called.
   */
  @Bindable
  protected ContestLandingViewModel mViewModel;

  /**
   * Parameters are positional: the subclass passes views cast from its binding array in exactly
   * this order. Inserting or reordering a parameter needs the same change in its super call. Only
   * some parameters are stored below; the barriers, the frame, one group and two text views are
   * taken but not exposed.
   */
  protected FragmentContestLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier brSeasonTopBanner, Barrier brrTopBanner, Barrier brrTopBannerRewards,
      MaterialButton btnAction, RelativeLayout rootLayout, FrameLayout frameKnowledgeBaseBigBoss,
      Group grpLeaderboard, Group grpRewards, Group grpSeasonOver, Group grpSeasonRunningText,
      Group grpTopBanner, Group grpTopBannerRewards, AppCompatImageView ivContestImage,
      ShapeableImageView ivWinnerPic, ProgressViewCenterBinding progressViewCenter,
      RecyclerView rvContestLeaderboard, RecyclerView rvContestRewards,
      AppCompatTextView tvContestText1, AppCompatTextView tvContestText2,
      AppCompatTextView tvContestText3, AppCompatTextView tvContestViewLeaderboard,
      AppCompatTextView tvContestWinner, AppCompatTextView tvContestWinnerName,
      AppCompatTextView tvLeaderboard, AppCompatTextView tvRewards, MaterialButton btnRewardsViewAll,
      MaterialButton btnViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.rootLayout = rootLayout;
    this.grpLeaderboard = grpLeaderboard;
    this.grpRewards = grpRewards;
    this.grpSeasonOver = grpSeasonOver;
    this.grpSeasonRunningText = grpSeasonRunningText;
    this.grpTopBannerRewards = grpTopBannerRewards;
    this.ivContestImage = ivContestImage;
    this.ivWinnerPic = ivWinnerPic;
    this.progressViewCenter = progressViewCenter;
    this.rvContestLeaderboard = rvContestLeaderboard;
    this.rvContestRewards = rvContestRewards;
    this.tvContestText1 = tvContestText1;
    this.tvContestText2 = tvContestText2;
    this.tvContestText3 = tvContestText3;
    this.tvContestViewLeaderboard = tvContestViewLeaderboard;
    this.tvContestWinner = tvContestWinner;
    this.tvContestWinnerName = tvContestWinnerName;
    this.btnRewardsViewAll = btnRewardsViewAll;
    this.btnViewAll = btnViewAll;
  }

  /**
   * The subclass stores the model, flags it dirty and requests a rebind. Null is accepted, and
   * then the action button's click does nothing.
   */
  public abstract void setViewModel(@Nullable ContestLandingViewModel viewModel);

  @NonNull
  public static FragmentContestLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_contest_landing into root, attaches it only when attachToRoot is
    // true, and returns the concrete binding built for that layout.
    return ViewDataBinding.<FragmentContestLandingBinding>inflateInternal(inflater, R.layout.fragment_contest_landing, root, attachToRoot, component);
  }
}
