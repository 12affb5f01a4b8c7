/*
 * Exposes the RecyclerView and label of the item_vertical_small_banner_widget_holder layout, plus
 * static inflate methods. A subclass finds the two views and passes them in, the list first and
 * the label second. The three-argument inflate supplies the default binding component and forwards
 * to the four-argument form, which inflates the layout resource.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemVerticalSmallBannerWidgetHolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVerticalBanner;

  @NonNull
  public final TextView tvVerticalBannerLabel;

  /**
   * The list comes before the label here, which is the order a subclass must pass them in.
   */
  protected ItemVerticalSmallBannerWidgetHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVerticalBanner, TextView tvVerticalBannerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVerticalBanner = rvVerticalBanner;
    this.tvVerticalBannerLabel = tvVerticalBannerLabel;
  }

  @NonNull
  public static ItemVerticalSmallBannerWidgetHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVerticalSmallBannerWidgetHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vertical_small_banner_widget_holder, root, attachToRoot, component);
  }
}
