/*
 * Binds a media slider layout made of a ViewPager2, a DotsIndicator and a NestedScrollableHost
 * under a ConstraintLayout root. inflate creates R.layout.media_slider_custom_view without
 * attaching it, optionally adds it to parent by hand, and then binds it. bind checks the three ids
 * in order and throws NullPointerException naming the first absent one.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.g3.community_ui.R;
import com.g3.community_ui.util.NestedScrollableHost;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class MediaSliderCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator mediaDotSelector;

  @NonNull
  public final ViewPager2 mediaViewpager;

  private MediaSliderCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator mediaDotSelector, @NonNull ViewPager2 mediaViewpager,
      @NonNull NestedScrollableHost scrollableHostViewPager) {
    this.rootView = rootView;
    this.mediaDotSelector = mediaDotSelector;
    this.mediaViewpager = mediaViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSliderCustomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If media_viewpager is absent, media_dot_selector has already passed, id holds
    // media_viewpager at the break, and scrollable_host_viewPager is never searched.
    missingId: {
      id = R.id.media_dot_selector;
      DotsIndicator mediaDotSelector = ViewBindings.findChildViewById(rootView, id);
      if (mediaDotSelector == null) {
        break missingId;
      }

      id = R.id.media_viewpager;
      ViewPager2 mediaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewpager == null) {
        break missingId;
      }

      id = R.id.scrollable_host_viewPager;
      NestedScrollableHost scrollableHostViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHostViewPager == null) {
        break missingId;
      }

      return new MediaSliderCustomViewBinding((ConstraintLayout) rootView, mediaDotSelector,
          mediaViewpager, scrollableHostViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSliderCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes inflate return this layout's own root, which bind needs for its
    // lookups and its cast to ConstraintLayout; returning the parent would make bind search the
    // parent's tree instead.
    View root = inflater.inflate(R.layout.media_slider_custom_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
