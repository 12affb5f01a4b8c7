/*
 * Holds the shade page's views as public final fields, each set once by the constructor. This
 * includes the included shade item layout, exposed as its own LayoutShadeItemMakeupBinding.
 * Subclasses locate the views and pass them in the constructor's parameter order.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFilterPageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView shadeItemsList;

  @NonNull
  public final LayoutShadeItemMakeupBinding shadeItemBinding;

  @NonNull
  public final ImageView compareButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final View shadeLayoutBackground;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is the contract with the subclass casts. compareButton and downloadButton are
   * both ImageView, and divider and shadeLayoutBackground are both View, so swapping either pair
   * would still compile.
   */
  protected FragmentFilterPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView shadeItemsList,
      LayoutShadeItemMakeupBinding shadeItemBinding, Barrier shadeBarrier, ImageView compareButton,
      View divider, ImageView downloadButton, View shadeLayoutBackground, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.shadeItemsList = shadeItemsList;
    this.shadeItemBinding = shadeItemBinding;
    this.compareButton = compareButton;
    this.divider = divider;
    this.downloadButton = downloadButton;
    this.shadeLayoutBackground = shadeLayoutBackground;
    this.titleText = titleText;
  }
}
