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

public abstract class ItemOffersWidgetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOffers;

  @NonNull
  public final android.widget.TextView seeAllText;

  @NonNull
  public final android.widget.TextView txtTitle;

  @NonNull
  public final com.ixdaro.ecommerce.common.utility.Indicator llIndicator;

  protected ItemOffersWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvOffers,
      android.widget.TextView seeAllText,
      android.widget.TextView txtTitle,
      com.ixdaro.ecommerce.common.utility.Indicator llIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndicator = llIndicator;
    this.rvOffers = rvOffers;
    this.seeAllText = seeAllText;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemOffersWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_offers_widget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOffersWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOffersWidgetBinding>inflateInternal(inflater, R.layout.item_offers_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOffersWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_offers_widget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOffersWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOffersWidgetBinding>inflateInternal(inflater, R.layout.item_offers_widget, null, false, component);
  }

  public static ItemOffersWidgetBinding bind(@NonNull View view) {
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
  public static ItemOffersWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOffersWidgetBinding)bind(component, view, R.layout.item_offers_widget);
  }
}
