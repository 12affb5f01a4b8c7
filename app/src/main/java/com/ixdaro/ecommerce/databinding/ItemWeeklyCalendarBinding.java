/*
 * Exposes four view handles for the item_weekly_calendar layout: the weekday and date texts and a
 * top and bottom view. It also offers static inflate methods. The three-argument inflate supplies
 * the default binding component and forwards to the four-argument form, which inflates the layout
 * resource and returns its binding.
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

import com.ixdaro.ecommerce.R;

public abstract class ItemWeeklyCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * The order is weekday, date, top view, bottom view, which differs from the field order above; a
   * subclass must pass the views in this order.
   */
  protected ItemWeeklyCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWeekDay, TextView tvDate, View viewTop, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWeekDay = tvWeekDay;
    this.tvDate = tvDate;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ItemWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_weekly_calendar, root, attachToRoot, component);
  }
}
