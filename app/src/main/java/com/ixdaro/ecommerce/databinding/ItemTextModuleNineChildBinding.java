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

public abstract class ItemTextModuleNineChildBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivYoutube;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvBlogName;

  protected ItemTextModuleNineChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivYoutube,
      android.widget.ImageView productImage,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView tvBlogName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivYoutube = ivYoutube;
    this.productImage = productImage;
    this.rootLayout = rootLayout;
    this.tvBlogName = tvBlogName;
  }

  @NonNull
  public static ItemTextModuleNineChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_text_module_nine_child, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTextModuleNineChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextModuleNineChildBinding>inflateInternal(inflater, R.layout.item_text_module_nine_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextModuleNineChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_text_module_nine_child, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTextModuleNineChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTextModuleNineChildBinding>inflateInternal(inflater, R.layout.item_text_module_nine_child, null, false, component);
  }

  public static ItemTextModuleNineChildBinding bind(@NonNull View view) {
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
  public static ItemTextModuleNineChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTextModuleNineChildBinding)bind(component, view, R.layout.item_text_module_nine_child);
  }
}
