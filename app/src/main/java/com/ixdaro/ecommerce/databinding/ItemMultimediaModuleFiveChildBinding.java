/*
 * Exposes a ConstraintLayout and an ImageView from item_multimedia_module_five_child, and inflates
 * that layout into a binding. The concrete subclass locates both views and keeps the actual root,
 * a CardView, to itself.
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

public abstract class ItemMultimediaModuleFiveChildBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this is the view with id clModuleCarouselFive, taken from slot 1,
   * which is not the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Only assigns the two views that the subclass supplies. The local field count is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ItemMultimediaModuleFiveChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static ItemMultimediaModuleFiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultimediaModuleFiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates item_multimedia_module_five_child and returns the binding for it. The result is
    // added to root only if attachToParent is true.
    return ViewDataBinding.<ItemMultimediaModuleFiveChildBinding>inflateInternal(inflater, R.layout.item_multimedia_module_five_child, root, attachToParent, component);
  }
}
