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

public abstract class ItemGlammStudioBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBlog;

  @NonNull
  public final android.widget.RelativeLayout contentLayout;

  @NonNull
  public final android.widget.ImageView ivYoutube;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvBlogDesc;

  @NonNull
  public final android.widget.TextView subtitleText;

  protected ItemGlammStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBlog,
      android.widget.RelativeLayout contentLayout,
      android.widget.ImageView ivYoutube,
      android.widget.RelativeLayout rootLayout,
      android.widget.TextView tvBlogDesc,
      android.widget.TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBlog = imgBlog;
    this.contentLayout = contentLayout;
    this.ivYoutube = ivYoutube;
    this.rootLayout = rootLayout;
    this.tvBlogDesc = tvBlogDesc;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemGlammStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_glamm_studio, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGlammStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGlammStudioBinding>inflateInternal(inflater, R.layout.item_glamm_studio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGlammStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_glamm_studio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGlammStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGlammStudioBinding>inflateInternal(inflater, R.layout.item_glamm_studio, null, false, component);
  }

  public static ItemGlammStudioBinding bind(@NonNull View view) {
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
  public static ItemGlammStudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGlammStudioBinding)bind(component, view, R.layout.item_glamm_studio);
  }
}
