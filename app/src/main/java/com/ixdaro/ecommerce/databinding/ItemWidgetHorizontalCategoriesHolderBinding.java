/*
 * Exposes the single RecyclerView of the item_widget_horizontal_categories_holder layout as a
 * final field. Inflation starts at the three-argument inflate, which adds the default binding
 * component, and runs through the four-argument form to inflateInternal with this layout id. The
 * concrete subclass then stores the found RecyclerView through the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemWidgetHorizontalCategoriesHolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCategories;

  protected ItemWidgetHorizontalCategoriesHolderBinding(Object bindingComponent, View root,
      int localFieldCount, RecyclerView categoriesList) {
    super(bindingComponent, root, localFieldCount);
    this.rvCategories = categoriesList;
  }

  @NonNull
  public static ItemWidgetHorizontalCategoriesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWidgetHorizontalCategoriesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
    // root.
    return (ItemWidgetHorizontalCategoriesHolderBinding)inflateInternal(inflater, R.layout.item_widget_horizontal_categories_holder, root, attachToRoot, component);
  }
}
