/*
 * Declares typed handles to the views of the fragment_contestant_details layout and the static
 * entry points that inflate or bind that layout. The inflate overloads without a component fetch
 * the default one from DataBindingUtil and pass it on. The overloads with a component call
 * ViewDataBinding.inflateInternal with R.layout.fragment_contestant_details. The bind overloads go
 * through ViewDataBinding.bind with the same layout id and cast the result to this type. A
 * subclass supplies the nineteen views through the protected constructor, which stores each in a
 * final field.
 */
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

/**
 * Being abstract, it cannot be created directly, so callers obtain an instance from inflate or
 * bind.
 */
public abstract class FragmentContestantDetailsBinding extends ViewDataBinding {
  /**
   * Typed as TextView rather than Button, so only TextView methods are reachable through this
   * handle.
   */
  @NonNull
  public final android.widget.TextView btnShareProfile;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContestantDetail;

  @NonNull
  public final android.widget.ImageView ivBadgePosition;

  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView tvBadgePosition;

  @NonNull
  public final android.widget.TextView tvBio;

  @NonNull
  public final android.widget.TextView tvBioVal;

  @NonNull
  public final android.widget.TextView tvBorn;

  @NonNull
  public final android.widget.TextView tvBornVal;

  @NonNull
  public final android.widget.TextView tvEducation;

  @NonNull
  public final android.widget.TextView tvEducationVal;

  @NonNull
  public final android.widget.TextView tvOccupation;

  @NonNull
  public final android.widget.TextView tvOccupationVal;

  /**
   * The four separators are plain Views, so only generic View calls such as visibility changes
   * apply to them.
   */
  @NonNull
  public final android.view.View vwSeparator;

  @NonNull
  public final android.view.View vwSeparatorBorn;

  @NonNull
  public final android.view.View vwSeparatorEducation;

  @NonNull
  public final android.view.View vwSeparatorOccupation;

  /**
   * Although declared last, it is assigned first in the constructor; the order does not matter
   * because every final field must be set before the constructor returns.
   */
  @NonNull
  public final android.widget.TextView positionText;

  /**
   * Arguments are positional and many are adjacent TextViews, so a caller that swaps two of them
   * compiles silently and binds views to the wrong fields. A new field must be both added here and
   * assigned below, or the final field fails to compile.
   */
  protected FragmentContestantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnShareProfile,
      androidx.constraintlayout.widget.ConstraintLayout clContestantDetail,
      android.widget.ImageView ivBadgePosition,
      android.widget.ImageView ivPic,
      android.widget.TextView name,
      android.widget.TextView tvBadgePosition,
      android.widget.TextView tvBio,
      android.widget.TextView tvBioVal,
      android.widget.TextView tvBorn,
      android.widget.TextView tvBornVal,
      android.widget.TextView tvEducation,
      android.widget.TextView tvEducationVal,
      android.widget.TextView tvOccupation,
      android.widget.TextView tvOccupationVal,
      android.view.View vwSeparator,
      android.view.View vwSeparatorBorn,
      android.view.View vwSeparatorEducation,
      android.view.View vwSeparatorOccupation,
      android.widget.TextView positionText) {
    // The superclass call must come first, and it receives the caller's local field count
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.positionText = positionText;
    this.btnShareProfile = btnShareProfile;
    this.clContestantDetail = clContestantDetail;
    this.ivBadgePosition = ivBadgePosition;
    this.ivPic = ivPic;
    this.name = name;
    this.tvBadgePosition = tvBadgePosition;
    this.tvBio = tvBio;
    this.tvBioVal = tvBioVal;
    this.tvBorn = tvBorn;
    this.tvBornVal = tvBornVal;
    this.tvEducation = tvEducation;
    this.tvEducationVal = tvEducationVal;
    this.tvOccupation = tvOccupation;
    this.tvOccupationVal = tvOccupationVal;
    this.vwSeparator = vwSeparator;
    this.vwSeparatorBorn = vwSeparatorBorn;
    this.vwSeparatorEducation = vwSeparatorEducation;
    this.vwSeparatorOccupation = vwSeparatorOccupation;
  }

  @NonNull
  public static FragmentContestantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read from DataBindingUtil at each call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contestant_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContestantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentContestantDetailsBinding>inflateInternal(inflater, R.layout.fragment_contestant_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contestant_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContestantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false inflate the layout standalone, so no parent layout
    // parameters are applied and the caller must add the view itself.
    return ViewDataBinding.<FragmentContestantDetailsBinding>inflateInternal(inflater, R.layout.fragment_contestant_details, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FragmentContestantDetailsBinding bind(@NonNull View view) {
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
  public static FragmentContestantDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_contestant_details.
    return (FragmentContestantDetailsBinding)bind(component, view, R.layout.fragment_contestant_details);
  }
}
