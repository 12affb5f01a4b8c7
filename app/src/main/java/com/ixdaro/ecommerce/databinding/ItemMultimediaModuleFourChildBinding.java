/*
 * Exposes the root ConstraintLayout and an ImageView of item_multimedia_module_four_child, and
 * inflates that layout. The concrete subclass also finds a CountdownTimerWithCustomLayout and
 * passes it in. The constructor does not keep it, so the countdown view cannot be reached through
 * this binding.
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
import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout;

public abstract class ItemMultimediaModuleFourChildBinding extends ViewDataBinding {
  /**
   * The root view of the layout, taken from slot 0 by the concrete subclass.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Assigns only rootLayout and imageView. countDownLayout is received but not stored, so code
   * that needs it must find it some other way.
   */
  protected ItemMultimediaModuleFourChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      CountdownTimerWithCustomLayout countDownLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static ItemMultimediaModuleFourChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultimediaModuleFourChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates item_multimedia_module_four_child and returns its binding. The view is added to
    // root only if attachToParent is true.
    return ViewDataBinding.<ItemMultimediaModuleFourChildBinding>inflateInternal(inflater, R.layout.item_multimedia_module_four_child, root, attachToParent, component);
  }
}
