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

public abstract class ItemMultimediaModuleSevenChildBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardLayout;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView earnText;

  @NonNull
  public final android.view.View holderView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.LinearLayout llShare;

  @NonNull
  public final android.widget.TextView shareText;

  protected ItemMultimediaModuleSevenChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardLayout,
      android.widget.TextView contentText,
      android.widget.TextView earnText,
      android.view.View holderView,
      android.widget.ImageView imageView,
      android.widget.LinearLayout llShare,
      android.widget.TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.contentText = contentText;
    this.earnText = earnText;
    this.holderView = holderView;
    this.imageView = imageView;
    this.llShare = llShare;
    this.shareText = shareText;
  }

  @NonNull
  public static ItemMultimediaModuleSevenChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_seven_child, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleSevenChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleSevenChildBinding>inflateInternal(inflater, R.layout.item_multimedia_module_seven_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultimediaModuleSevenChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multimedia_module_seven_child, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMultimediaModuleSevenChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMultimediaModuleSevenChildBinding>inflateInternal(inflater, R.layout.item_multimedia_module_seven_child, null, false, component);
  }

  public static ItemMultimediaModuleSevenChildBinding bind(@NonNull View view) {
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
  public static ItemMultimediaModuleSevenChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultimediaModuleSevenChildBinding)bind(component, view, R.layout.item_multimedia_module_seven_child);
  }
}
