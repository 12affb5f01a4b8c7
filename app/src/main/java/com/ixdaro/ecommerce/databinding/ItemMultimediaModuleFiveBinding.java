/*
 * Gives typed access to a RecyclerView, a TextView and a LinearLayout in
 * item_multimedia_module_five, and inflates that layout. The concrete subclass finds these views
 * by id and passes them in, and the constructor is the only place the three fields are set. The
 * root view itself is not exposed here.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemMultimediaModuleFiveBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the view with id rvVerticalBanner.
   */
  @NonNull
  public final RecyclerView verticalBanner;

  @NonNull
  public final TextView shortDescription;

  /**
   * Comes from the view with id tvWidgetTitle, which the subclass casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The argument order (banner list, description, title layout) differs from the slot order that
   * the subclass uses, so the subclass maps the slots explicitly.
   */
  protected ItemMultimediaModuleFiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView verticalBanner, TextView shortDescription,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalBanner = verticalBanner;
    this.shortDescription = shortDescription;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ItemMultimediaModuleFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Falls back to the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultimediaModuleFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates item_multimedia_module_five under root. The view is attached to root only when
    // attachToParent is true.
    return ViewDataBinding.<ItemMultimediaModuleFiveBinding>inflateInternal(inflater, R.layout.item_multimedia_module_five, root, attachToParent, component);
  }
}
