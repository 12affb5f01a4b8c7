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

public abstract class LayoutPhotoslurpVideoPlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView exoDuration;

  @NonNull
  public final android.widget.TextView exoPosition;

  @NonNull
  public final androidx.media3.ui.DefaultTimeBar exoProgress;

  @NonNull
  public final android.widget.ImageView ivMuteUnmute;

  @NonNull
  public final android.widget.TextView tvDivider;

  protected LayoutPhotoslurpVideoPlayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView exoDuration,
      android.widget.TextView exoPosition,
      androidx.media3.ui.DefaultTimeBar exoProgress,
      android.widget.ImageView ivMuteUnmute,
      android.widget.TextView tvDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.ivMuteUnmute = ivMuteUnmute;
    this.tvDivider = tvDivider;
  }

  @NonNull
  public static LayoutPhotoslurpVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_photoslurp_video_player_controller, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPhotoslurpVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotoslurpVideoPlayerControllerBinding>inflateInternal(inflater, R.layout.layout_photoslurp_video_player_controller, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPhotoslurpVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_photoslurp_video_player_controller, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPhotoslurpVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotoslurpVideoPlayerControllerBinding>inflateInternal(inflater, R.layout.layout_photoslurp_video_player_controller, null, false, component);
  }

  public static LayoutPhotoslurpVideoPlayerControllerBinding bind(@NonNull View view) {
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
  public static LayoutPhotoslurpVideoPlayerControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPhotoslurpVideoPlayerControllerBinding)bind(component, view, R.layout.layout_photoslurp_video_player_controller);
  }
}
