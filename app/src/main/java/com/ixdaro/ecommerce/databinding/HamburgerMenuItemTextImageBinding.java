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

public abstract class HamburgerMenuItemTextImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItemTextImage;

  @NonNull
  public final android.widget.TextView textView;

  protected HamburgerMenuItemTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      androidx.recyclerview.widget.RecyclerView rvItemTextImage,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rvItemTextImage = rvItemTextImage;
    this.textView = textView;
  }

  @NonNull
  public static HamburgerMenuItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.hamburger_menu_item_text_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HamburgerMenuItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HamburgerMenuItemTextImageBinding>inflateInternal(inflater, R.layout.hamburger_menu_item_text_image, root, attachToRoot, component);
  }

  @NonNull
  public static HamburgerMenuItemTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.hamburger_menu_item_text_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HamburgerMenuItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HamburgerMenuItemTextImageBinding>inflateInternal(inflater, R.layout.hamburger_menu_item_text_image, null, false, component);
  }

  public static HamburgerMenuItemTextImageBinding bind(@NonNull View view) {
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
  public static HamburgerMenuItemTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (HamburgerMenuItemTextImageBinding)bind(component, view, R.layout.hamburger_menu_item_text_image);
  }
}
