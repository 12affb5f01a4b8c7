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

public abstract class ItemMultimediaModuleChipsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.ChipGroup topTopicChipGroup;

  @NonNull
  public final android.widget.LinearLayout tvWidgetTitle;

  protected ItemMultimediaModuleChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.ChipGroup topTopicChipGroup,
      android.widget.LinearLayout tvWidgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTopicChipGroup = topTopicChipGroup;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @NonNull
  public static ItemMultimediaModuleChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_chips, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleChipsBinding>inflateInternal(inflater, R.layout.item_multimedia_module_chips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultimediaModuleChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_chips, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleChipsBinding>inflateInternal(inflater, R.layout.item_multimedia_module_chips, null, false, component);
  }

  public static ItemMultimediaModuleChipsBinding bind(@NonNull View view) {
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
  public static ItemMultimediaModuleChipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultimediaModuleChipsBinding)bind(component, view, R.layout.item_multimedia_module_chips);
  }
}
