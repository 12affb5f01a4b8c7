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

public abstract class LayoutSkinPrefRangeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView footerImage;

  @NonNull
  public final android.widget.TextView levelHeading;

  @NonNull
  public final android.widget.TextView levelText;

  @NonNull
  public final com.ixdaro.ecommerce.common.customview.MultiColorSeekSelector multiSelector;

  protected LayoutSkinPrefRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView footerImage,
      android.widget.TextView levelHeading,
      android.widget.TextView levelText,
      com.ixdaro.ecommerce.common.customview.MultiColorSeekSelector multiSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelHeading = levelHeading;
    this.levelText = levelText;
    this.multiSelector = multiSelector;
    this.footerImage = footerImage;
  }

  @NonNull
  public static LayoutSkinPrefRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_skin_pref_range, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSkinPrefRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSkinPrefRangeBinding>inflateInternal(inflater, R.layout.layout_skin_pref_range, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSkinPrefRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_skin_pref_range, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSkinPrefRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSkinPrefRangeBinding>inflateInternal(inflater, R.layout.layout_skin_pref_range, null, false, component);
  }

  public static LayoutSkinPrefRangeBinding bind(@NonNull View view) {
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
  public static LayoutSkinPrefRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSkinPrefRangeBinding)bind(component, view, R.layout.layout_skin_pref_range);
  }
}
