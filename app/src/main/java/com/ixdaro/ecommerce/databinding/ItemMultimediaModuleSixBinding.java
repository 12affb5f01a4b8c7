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

public abstract class ItemMultimediaModuleSixBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View backgroundView;

  @NonNull
  public final com.ixdaro.ecommerce.common.utility.Indicator llIndicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCommunityBanner;

  @NonNull
  public final android.widget.TextView tvWidgetDescription;

  @NonNull
  public final android.widget.LinearLayout tvWidgetTitle;

  protected ItemMultimediaModuleSixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundView,
      com.ixdaro.ecommerce.common.utility.Indicator llIndicator,
      androidx.recyclerview.widget.RecyclerView rvCommunityBanner,
      android.widget.TextView tvWidgetDescription,
      android.widget.LinearLayout tvWidgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.llIndicator = llIndicator;
    this.rvCommunityBanner = rvCommunityBanner;
    this.tvWidgetDescription = tvWidgetDescription;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @NonNull
  public static ItemMultimediaModuleSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_six, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleSixBinding>inflateInternal(inflater, R.layout.item_multimedia_module_six, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultimediaModuleSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_six, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleSixBinding>inflateInternal(inflater, R.layout.item_multimedia_module_six, null, false, component);
  }

  public static ItemMultimediaModuleSixBinding bind(@NonNull View view) {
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
  public static ItemMultimediaModuleSixBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultimediaModuleSixBinding)bind(component, view, R.layout.item_multimedia_module_six);
  }
}
