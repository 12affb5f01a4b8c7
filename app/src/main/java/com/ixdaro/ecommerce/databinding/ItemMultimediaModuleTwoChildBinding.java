package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemMultimediaModuleTwoChildBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected ItemMultimediaModuleTwoChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemMultimediaModuleTwoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_two_child, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleTwoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleTwoChildBinding>inflateInternal(inflater, R.layout.item_multimedia_module_two_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultimediaModuleTwoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_two_child, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleTwoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleTwoChildBinding>inflateInternal(inflater, R.layout.item_multimedia_module_two_child, null, false, component);
  }

  public static ItemMultimediaModuleTwoChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMultimediaModuleTwoChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultimediaModuleTwoChildBinding)bind(component, view, R.layout.item_multimedia_module_two_child);
  }
}
