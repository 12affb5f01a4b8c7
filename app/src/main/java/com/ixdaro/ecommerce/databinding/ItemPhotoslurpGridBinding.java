/*
 * Gives typed access to the views of the item_photoslurp_grid layout: the root, a title container,
 * a description, a product list between two separators, and a show-all button. inflate builds the
 * layout through the data binding library and returns the concrete subclass. That subclass hands
 * each view from its slot to the protected constructor. The constructor stores each view in a
 * final field, so the references never change after construction.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemPhotoslurpGridBinding extends ViewDataBinding {
  /**
   * A Button field; the view at its mapped id must be a Button or construction fails with
   * ClassCastException.
   */
  @NonNull
  public final Button showAllButton;

  /**
   * This is the layout's root view, taken from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Both separators are typed as plain View, so any view class fits.
   */
  @NonNull
  public final View separatorAboveRv;

  @NonNull
  public final View separatorBelowRv;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * _localFieldCount is the number of observable fields; the subclass passes 0.
   */
  protected ItemPhotoslurpGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button showAllButton, ConstraintLayout rootLayout, RecyclerView productsRecyclerView,
      View separatorAboveRv, View separatorBelowRv, TextView descriptionText,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showAllButton = showAllButton;
    this.rootLayout = rootLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.separatorAboveRv = separatorAboveRv;
    this.separatorBelowRv = separatorBelowRv;
    this.descriptionText = descriptionText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ItemPhotoslurpGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null. root supplies layout params, and
    // the view is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoslurpGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the layout resource is bound to some other class.
    return (ItemPhotoslurpGridBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_photoslurp_grid, root, attachToRoot, component);
  }
}
