/*
 * Exposes the video slider's header text and video list as typed fields, and creates the binding
 * from R.layout.fragment_video_slider through two inflate overloads. The shorter overload fills in
 * the default component. FragmentVideoSliderBindingImpl supplies the views from slots 1 and 2 of
 * its mapped array.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Binding for the video slider: a header text and a recycler of videos.
 */
public abstract class FragmentVideoSliderBinding extends ViewDataBinding {
  /**
   * Filled from the rvVideos id, so the field name differs from the layout id.
   */
  @NonNull
  public final RecyclerView videosRecyclerView;

  @NonNull
  public final TextView headerTextView;

  /**
   * Takes the list before the header, the reverse of their slots: the Impl passes bindings[2]
   * (rvVideos), then bindings[1] (tvHeader).
   */
  protected FragmentVideoSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView videosRecyclerView, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videosRecyclerView = videosRecyclerView;
    this.headerTextView = headerTextView;
  }

  @NonNull
  public static FragmentVideoSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_video_slider through the data binding runtime.
    return ViewDataBinding.<FragmentVideoSliderBinding>inflateInternal(inflater, R.layout.fragment_video_slider, root, attachToRoot, component);
  }
}
