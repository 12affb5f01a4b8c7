/*
 * Gives typed access to the cart widget layout's action button, product list, tag list and title,
 * so callers can use these views without looking them up by id. The static inflate overloads send
 * R.layout.item_cart_widget to ViewDataBinding.inflateInternal. ItemCartWidgetBindingImpl fills
 * the fields through the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Binding for R.layout.item_cart_widget. Only the button, the lists and the title are kept as fields; the
 * guideline passed to the constructor is dropped after construction.
 */
public abstract class ItemCartWidgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final RecyclerView rvCartProducts;

  @NonNull
  public final TextView tvWidgetTitle;

  /** The upsell's tag chips, above its products. */
  @NonNull
  public final RecyclerView rvTags;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. ItemCartWidgetBindingImpl
   * passes 0, so there is nothing to observe.
   */
  protected ItemCartWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, RecyclerView rvCartProducts, Guideline titleRecyclerviewGuideline,
      TextView tvWidgetTitle, RecyclerView rvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.rvCartProducts = rvCartProducts;
    this.tvWidgetTitle = tvWidgetTitle;
    this.rvTags = rvTags;
  }

  @NonNull
  public static ItemCartWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_widget, root, attachToRoot, component);
  }
}
