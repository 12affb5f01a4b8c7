/*
 * Gives typed access to the views of the bite-sized content description layout: a frame layout
 * root, an included progress binding and a ViewPager2. Callers inflate through the static methods,
 * which pass the layout id to ViewDataBinding and cast the result back to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdaro.ecommerce.R;

public abstract class FragmentBiteSizedContentDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ProgressViewCenterBinding progressView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass finds the views and passes them in. The fields are final, so each binding instance
   * refers to one inflated view tree for its whole life.
   */
  protected FragmentBiteSizedContentDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, ProgressViewCenterBinding progressView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressView = progressView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBiteSizedContentDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which is null when none has
    // been set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBiteSizedContentDescriptionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The concrete binding returned depends on the layout id, so this layout must resolve to a
    // subclass of this type or the cast throws.
    return (FragmentBiteSizedContentDescriptionBinding)ViewDataBinding.<FragmentBiteSizedContentDescriptionBinding>inflateInternal(inflater, R.layout.fragment_bite_sized_content_description, root, attachToRoot, component);
  }
}
