/*
 * Gives typed handles to the two views of the item_multimedia_module_eleven_child layout, a
 * ConstraintLayout and an ImageView, and inflates that layout. The concrete subclass finds the
 * views and passes them to the constructor, so callers only call inflate and then read the public
 * fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemMultimediaModuleElevenChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Only stores views that the subclass has already found. The local field count goes straight to
   * ViewDataBinding, and the subclass passes 0, so no observable fields are tracked.
   */
  protected ItemMultimediaModuleElevenChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  /**
   * Calls the four-argument overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemMultimediaModuleElevenChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, the inflated tree is added to root. In both cases the returned
   * binding wraps the newly inflated layout.
   */
  @Deprecated
  @NonNull
  public static ItemMultimediaModuleElevenChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleElevenChildBinding>inflateInternal(inflater, R.layout.item_multimedia_module_eleven_child, root, attachToParent, component);
  }
}
