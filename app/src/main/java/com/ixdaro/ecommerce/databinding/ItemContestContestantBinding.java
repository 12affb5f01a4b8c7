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

public abstract class ItemContestContestantBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton contestantSelectedBorder;

  @NonNull
  public final android.widget.ImageView contestantSelectedImage;

  @NonNull
  public final android.widget.ImageView ivContestant;

  @NonNull
  public final android.view.View u;

  @Bindable
  protected com.ixdaro.ecommerce.v2.contest.ContestantListModel mContestant;

  protected ItemContestContestantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton contestantSelectedBorder,
      android.widget.ImageView contestantSelectedImage,
      android.widget.ImageView ivContestant,
      android.view.View u) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contestantSelectedBorder = contestantSelectedBorder;
    this.contestantSelectedImage = contestantSelectedImage;
    this.ivContestant = ivContestant;
    this.u = u;
  }

  public abstract void setContestant(@Nullable com.ixdaro.ecommerce.v2.contest.ContestantListModel contestant);

  @Nullable
  public com.ixdaro.ecommerce.v2.contest.ContestantListModel getContestant() {
    return mContestant;
  }

  @NonNull
  public static ItemContestContestantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_contest_contestant, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemContestContestantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContestContestantBinding>inflateInternal(inflater, R.layout.item_contest_contestant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContestContestantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_contest_contestant, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemContestContestantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemContestContestantBinding>inflateInternal(inflater, R.layout.item_contest_contestant, null, false, component);
  }

  public static ItemContestContestantBinding bind(@NonNull View view) {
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
  public static ItemContestContestantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContestContestantBinding)bind(component, view, R.layout.item_contest_contestant);
  }
}
