/*
 * Holds the root LinearLayout and the tvGroomed text of a multiple-videos item; a subclass locates
 * the views and passes them to the protected constructor, which stores these two in final fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.relex.circleindicator.CircleIndicator;

public abstract class ItemMultipleVideosBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvGroomed;

  protected ItemMultipleVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVideos, CircleIndicator indicator, LinearLayout rootLayout, TextView tvGroomed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvGroomed = tvGroomed;
  }
}
