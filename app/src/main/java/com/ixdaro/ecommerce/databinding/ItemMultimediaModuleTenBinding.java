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

public abstract class ItemMultimediaModuleTenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bannerList;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  protected ItemMultimediaModuleTenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView bannerList,
      android.widget.LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerList = bannerList;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ItemMultimediaModuleTenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_ten, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleTenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleTenBinding>inflateInternal(inflater, R.layout.item_multimedia_module_ten, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultimediaModuleTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_ten, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleTenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleTenBinding>inflateInternal(inflater, R.layout.item_multimedia_module_ten, null, false, component);
  }

  public static ItemMultimediaModuleTenBinding bind(@NonNull View view) {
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
  public static ItemMultimediaModuleTenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultimediaModuleTenBinding)bind(component, view, R.layout.item_multimedia_module_ten);
  }
}
