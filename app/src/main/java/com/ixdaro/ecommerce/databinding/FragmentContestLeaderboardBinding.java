/*
 * Declares typed fields for the contest leaderboard layout: the root ConstraintLayout, a header
 * image, the included progress binding and the leaderboard RecyclerView. Static inflate methods
 * create its concrete binding through the data binding library.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentContestLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatImageView ivLeaderboardImage;

  /**
   * The include arrives as a binding object, not a View, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final ProgressViewCenterBinding progressViewCenter;

  @NonNull
  public final RecyclerView rvContestLeaderboard;

  /**
   * Views are stored exactly as the subclass passes them, by position. Reordering parameters needs
   * the same change in the subclass's super call.
   */
  protected FragmentContestLeaderboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutRoot, AppCompatImageView ivLeaderboardImage,
      ProgressViewCenterBinding progressViewCenter, RecyclerView rvContestLeaderboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.ivLeaderboardImage = ivLeaderboardImage;
    this.progressViewCenter = progressViewCenter;
    this.rvContestLeaderboard = rvContestLeaderboard;
  }

  @NonNull
  public static FragmentContestLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContestLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_contest_leaderboard, attaches it to root only when attachToRoot
    // is true, and returns the matching binding.
    return ViewDataBinding.<FragmentContestLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_contest_leaderboard, root, attachToRoot, component);
  }
}
