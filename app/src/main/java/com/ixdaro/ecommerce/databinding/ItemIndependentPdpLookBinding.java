/*
 * Holds the LinearLayout root, the looks RecyclerView and the title LinearLayout of
 * item_independent_pdp_look, and offers static inflate methods for that layout. Both overloads end
 * in inflateInternal; the short one fills in DataBindingUtil's default component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemIndependentPdpLookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvLooks;

  @NonNull
  public final LinearLayout tvWidgetTitle;

  /**
   * The three views are stored unchanged in final fields; the subclass decides which located view
   * goes to which parameter.
   */
  protected ItemIndependentPdpLookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RecyclerView rvLooks,
      LinearLayout tvWidgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvLooks = rvLooks;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @NonNull
  public static ItemIndependentPdpLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged to the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndependentPdpLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_independent_pdp_look, root, attachToRoot, component);
  }
}
