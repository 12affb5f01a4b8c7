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

public abstract class ItemFlashSaleHomepageWidgetBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout countdownTimer;

  @NonNull
  public final android.widget.ImageView imageView1;

  @NonNull
  public final android.widget.ImageView shapeableImage;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.TextView textView6;

  @NonNull
  public final android.widget.TextView textView7;

  @NonNull
  public final android.widget.TextView textView8;

  @NonNull
  public final android.widget.TextView txtPercentOff;

  @NonNull
  public final android.widget.TextView txtPrice;

  protected ItemFlashSaleHomepageWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout countdownTimer,
      android.widget.ImageView imageView1,
      android.widget.ImageView shapeableImage,
      android.widget.TextView textView1,
      android.widget.TextView textView2,
      android.widget.TextView textView3,
      android.widget.TextView textView6,
      android.widget.TextView textView7,
      android.widget.TextView textView8,
      android.widget.TextView txtPercentOff,
      android.widget.TextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownTimer = countdownTimer;
    this.imageView1 = imageView1;
    this.shapeableImage = shapeableImage;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtPercentOff = txtPercentOff;
    this.txtPrice = txtPrice;
  }

  @NonNull
  public static ItemFlashSaleHomepageWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flash_sale_homepage_widget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlashSaleHomepageWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlashSaleHomepageWidgetBinding>inflateInternal(inflater, R.layout.item_flash_sale_homepage_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlashSaleHomepageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flash_sale_homepage_widget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlashSaleHomepageWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFlashSaleHomepageWidgetBinding>inflateInternal(inflater, R.layout.item_flash_sale_homepage_widget, null, false, component);
  }

  public static ItemFlashSaleHomepageWidgetBinding bind(@NonNull View view) {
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
  public static ItemFlashSaleHomepageWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFlashSaleHomepageWidgetBinding)bind(component, view, R.layout.item_flash_sale_homepage_widget);
  }
}
