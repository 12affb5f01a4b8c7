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

public abstract class ItemMultimediaModuleOneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bodyLayout;

  @NonNull
  public final com.ixdaro.ecommerce.common.utility.Indicator indicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.TextView title;

  protected ItemMultimediaModuleOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bodyLayout,
      com.ixdaro.ecommerce.common.utility.Indicator indicator,
      androidx.recyclerview.widget.RecyclerView list,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.indicator = indicator;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public static ItemMultimediaModuleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_one, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleOneBinding>inflateInternal(inflater, R.layout.item_multimedia_module_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultimediaModuleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_one, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleOneBinding>inflateInternal(inflater, R.layout.item_multimedia_module_one, null, false, component);
  }

  public static ItemMultimediaModuleOneBinding bind(@NonNull View view) {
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
  public static ItemMultimediaModuleOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultimediaModuleOneBinding)bind(component, view, R.layout.item_multimedia_module_one);
  }
}
