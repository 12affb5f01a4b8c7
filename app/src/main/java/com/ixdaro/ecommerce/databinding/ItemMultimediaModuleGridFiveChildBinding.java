/*
 * Exposes the single ImageView of item_multimedia_module_grid_five_child and inflates that layout.
 * The concrete subclass finds the image by id and keeps the root view to itself.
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

import com.ixdaro.ecommerce.R;

public abstract class ItemMultimediaModuleGridFiveChildBinding extends ViewDataBinding {
  /**
   * The view with id ivImage, taken from slot 1 by the concrete subclass.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Stores only the image. The local field count goes unchanged to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected ItemMultimediaModuleGridFiveChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemMultimediaModuleGridFiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultimediaModuleGridFiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates item_multimedia_module_grid_five_child and returns its binding. The view is added
    // to root only if attachToParent is true.
    return ViewDataBinding.<ItemMultimediaModuleGridFiveChildBinding>inflateInternal(inflater, R.layout.item_multimedia_module_grid_five_child, root, attachToParent, component);
  }
}
