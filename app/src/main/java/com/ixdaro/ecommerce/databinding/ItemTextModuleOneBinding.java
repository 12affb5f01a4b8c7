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

public abstract class ItemTextModuleOneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnViewMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProducts;

  @NonNull
  public final android.widget.LinearLayout tvWidgetTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clParent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBackground;

  @NonNull
  public final com.ixdaro.ecommerce.common.utility.Indicator llIndicator;

  protected ItemTextModuleOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnViewMore,
      androidx.recyclerview.widget.RecyclerView rvProducts,
      android.widget.LinearLayout tvWidgetTitle,
      androidx.constraintlayout.widget.ConstraintLayout clParent,
      androidx.appcompat.widget.AppCompatImageView ivBackground,
      com.ixdaro.ecommerce.common.utility.Indicator llIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivBackground = ivBackground;
    this.llIndicator = llIndicator;
    this.btnViewMore = btnViewMore;
    this.rvProducts = rvProducts;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @NonNull
  public static ItemTextModuleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_text_module_one, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTextModuleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextModuleOneBinding>inflateInternal(inflater, R.layout.item_text_module_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextModuleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_text_module_one, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTextModuleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTextModuleOneBinding>inflateInternal(inflater, R.layout.item_text_module_one, null, false, component);
  }

  public static ItemTextModuleOneBinding bind(@NonNull View view) {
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
  public static ItemTextModuleOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTextModuleOneBinding)bind(component, view, R.layout.item_text_module_one);
  }
}
