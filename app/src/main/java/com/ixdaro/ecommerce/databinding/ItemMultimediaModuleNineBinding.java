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

public abstract class ItemMultimediaModuleNineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMultimediaCarouselTen;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBackground;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHorizontalBanner;

  @NonNull
  public final android.widget.LinearLayout tvWidgetTitle;

  protected ItemMultimediaModuleNineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clMultimediaCarouselTen,
      androidx.appcompat.widget.AppCompatImageView ivBackground,
      androidx.recyclerview.widget.RecyclerView rvHorizontalBanner,
      android.widget.LinearLayout tvWidgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMultimediaCarouselTen = clMultimediaCarouselTen;
    this.ivBackground = ivBackground;
    this.rvHorizontalBanner = rvHorizontalBanner;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @NonNull
  public static ItemMultimediaModuleNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_nine, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleNineBinding>inflateInternal(inflater, R.layout.item_multimedia_module_nine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultimediaModuleNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_nine, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleNineBinding>inflateInternal(inflater, R.layout.item_multimedia_module_nine, null, false, component);
  }

  public static ItemMultimediaModuleNineBinding bind(@NonNull View view) {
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
  public static ItemMultimediaModuleNineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultimediaModuleNineBinding)bind(component, view, R.layout.item_multimedia_module_nine);
  }
}
