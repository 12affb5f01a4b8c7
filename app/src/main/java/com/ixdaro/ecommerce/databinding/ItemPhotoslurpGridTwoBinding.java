/*
 * Gives typed access to the views of the item_photoslurp_grid_two layout: the root, a title
 * container, a product list, a progress indicator and a show-more text. inflate builds the layout
 * through the data binding library and returns the concrete subclass. That subclass passes each
 * view from its slot into the final fields through the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemPhotoslurpGridTwoBinding extends ViewDataBinding {
  /**
   * A TextView field; a Button also fits, since Button extends TextView.
   */
  @NonNull
  public final TextView showMoreButton;

  /**
   * The layout's root view, taken from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * _localFieldCount counts observable fields; the subclass passes 0.
   */
  protected ItemPhotoslurpGridTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView showMoreButton, ConstraintLayout rootLayout, ProgressBar progressIndicator,
      RecyclerView productsRecyclerView, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMoreButton = showMoreButton;
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.productsRecyclerView = productsRecyclerView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ItemPhotoslurpGridTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null; the view joins root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoslurpGridTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout resource maps to a subclass of this type.
    return (ItemPhotoslurpGridTwoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_photoslurp_grid_two, root, attachToRoot, component);
  }
}
