/*
 * Exposes the root ConstraintLayout, the RecyclerView and three text views of the
 * item_widget_home_looks_holder layout as final typed fields. Inflation starts at the
 * three-argument inflate, which adds the default binding component. It then runs through the
 * four-argument form to inflateInternal with this layout id. The fields are filled only by the
 * protected constructor, which a concrete subclass calls after locating each view in the inflated
 * tree, so every field is set before any caller sees the binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemWidgetHomeLooksHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvLooks;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTitle;

  /**
   * The super call comes first, as Java requires, so ViewDataBinding holds its root and component
   * before the view fields are assigned.
   */
  protected ItemWidgetHomeLooksHolderBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, RecyclerView looksList, TextView description, TextView indicator,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.rvLooks = looksList;
    this.tvDescription = description;
    this.tvIndicator = indicator;
    this.tvTitle = title;
  }

  @NonNull
  public static ItemWidgetHomeLooksHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWidgetHomeLooksHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWidgetHomeLooksHolderBinding)inflateInternal(inflater, R.layout.item_widget_home_looks_holder, root, attachToRoot, component);
  }
}
