/*
 * Holds the banner image, video icon and PhotoView of the item_image_carousel layout, and inflates
 * that layout into this binding type. The shorter inflate only adds the default component from
 * DataBindingUtil and forwards to the longer one, which names the layout resource for
 * inflateInternal.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixdaro.ecommerce.R;

public abstract class ItemImageCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final PhotoView tivImageView;

  /**
   * Each view is assigned once here and never replaced, since the fields are final.
   */
  protected ItemImageCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, ImageView ivVideoIcon, PhotoView tivImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivVideoIcon = ivVideoIcon;
    this.tivImageView = tivImageView;
  }

  @NonNull
  public static ItemImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed to this class; inflateInternal does the actual inflation and view
    // lookup.
    return inflateInternal(inflater, R.layout.item_image_carousel, root, attachToRoot, component);
  }
}
