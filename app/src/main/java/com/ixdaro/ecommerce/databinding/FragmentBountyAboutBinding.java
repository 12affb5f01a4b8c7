/*
 * Holds final references to the about screen's frame, gradient image, play button and title, which
 * a subclass constructor finds in the inflated layout and passes in once.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.common.bounty.BountyButton;

public abstract class FragmentBountyAboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final BountyButton playButton;

  @NonNull
  public final TextView title;

  protected FragmentBountyAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView gradient, BountyButton playButton, TextView title) {
    // The binding component, root view and count of observed fields go to ViewDataBinding before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.gradient = gradient;
    this.playButton = playButton;
    this.title = title;
  }
}
