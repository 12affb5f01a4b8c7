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

public abstract class ActivityScratchCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutScratchCardBackBinding backLayout;

  @NonNull
  public final android.widget.FrameLayout cardContainer;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutScratchCardFrontBinding frontLayout;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView scratchAnimation;

  @NonNull
  public final com.ixdaro.ecommerce.scratchcard.ScratchCardView scratchCard;

  @NonNull
  public final android.widget.TextView unlocksDateText;

  @Bindable
  protected java.lang.Boolean mShowBack;

  protected ActivityScratchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.databinding.LayoutScratchCardBackBinding backLayout,
      android.widget.FrameLayout cardContainer,
      android.widget.Button closeButton,
      com.ixdaro.ecommerce.databinding.LayoutScratchCardFrontBinding frontLayout,
      com.airbnb.lottie.LottieAnimationView scratchAnimation,
      com.ixdaro.ecommerce.scratchcard.ScratchCardView scratchCard,
      android.widget.TextView unlocksDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.cardContainer = cardContainer;
    this.closeButton = closeButton;
    this.frontLayout = frontLayout;
    this.scratchAnimation = scratchAnimation;
    this.scratchCard = scratchCard;
    this.unlocksDateText = unlocksDateText;
  }

  public abstract void setShowBack(@Nullable java.lang.Boolean showBack);

  @Nullable
  public java.lang.Boolean getShowBack() {
    return mShowBack;
  }

  @NonNull
  public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_scratch_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScratchCardBinding>inflateInternal(inflater, R.layout.activity_scratch_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_scratch_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityScratchCardBinding>inflateInternal(inflater, R.layout.activity_scratch_card, null, false, component);
  }

  public static ActivityScratchCardBinding bind(@NonNull View view) {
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
  public static ActivityScratchCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScratchCardBinding)bind(component, view, R.layout.activity_scratch_card);
  }
}
