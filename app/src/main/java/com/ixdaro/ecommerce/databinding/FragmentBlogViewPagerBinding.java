/*
 * Gives typed access to the blog pager page layout: a banner image, banner text, read-more text
 * and title text. Inflation goes through ViewDataBinding.inflateInternal with this layout id, and
 * the result is cast to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentBlogViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final TextView titleText;

  /**
   * A subclass passes the four views in, and each is stored once in a final field.
   */
  protected FragmentBlogViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, TextView bannerText, TextView readMoreText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
    this.readMoreText = readMoreText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentBlogViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null if none has been set through
    // DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogViewPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater. The cast fails if the layout id resolves
    // to another binding class.
    return (FragmentBlogViewPagerBinding)ViewDataBinding.<FragmentBlogViewPagerBinding>inflateInternal(inflater, R.layout.fragment_blog_view_pager, root, attachToRoot, component);
  }
}
