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

public abstract class ItemContestLeaderboardWidgetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBackground;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView leaderboardList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLeaderboard;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final android.widget.LinearLayout tvWidgetTitle;

  protected ItemContestLeaderboardWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivBackground,
      androidx.recyclerview.widget.RecyclerView leaderboardList,
      androidx.appcompat.widget.AppCompatTextView tvLeaderboard,
      com.google.android.material.button.MaterialButton actionButton,
      android.widget.LinearLayout tvWidgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.leaderboardList = leaderboardList;
    this.tvLeaderboard = tvLeaderboard;
    this.actionButton = actionButton;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @NonNull
  public static ItemContestLeaderboardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_contest_leaderboard_widget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemContestLeaderboardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContestLeaderboardWidgetBinding>inflateInternal(inflater, R.layout.item_contest_leaderboard_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContestLeaderboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_contest_leaderboard_widget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemContestLeaderboardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemContestLeaderboardWidgetBinding>inflateInternal(inflater, R.layout.item_contest_leaderboard_widget, null, false, component);
  }

  public static ItemContestLeaderboardWidgetBinding bind(@NonNull View view) {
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
  public static ItemContestLeaderboardWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContestLeaderboardWidgetBinding)bind(component, view, R.layout.item_contest_leaderboard_widget);
  }
}
