/*
 * Exposes the CustomRatingBarView and two TextViews of the item_horizontal_subraing layout and
 * provides static factories that inflate it. Callers normally use the three-argument inflate,
 * which supplies DataBindingUtil's default component and ends in inflateInternal with the layout
 * resource id.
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
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;

public abstract class ItemHorizontalSubraingBinding extends ViewDataBinding {
  @NonNull
  public final CustomRatingBarView ratingProduct;

  @NonNull
  public final TextView tvAverageCategorySubRating;

  @NonNull
  public final TextView tvSubRatingCategory;

  /**
   * The parameter order here fixes the order in which a subclass must pass its looked-up views;
   * each one is stored once in a final field.
   */
  protected ItemHorizontalSubraingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRatingBarView ratingProduct, TextView tvAverageCategorySubRating,
      TextView tvSubRatingCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingProduct = ratingProduct;
    this.tvAverageCategorySubRating = tvAverageCategorySubRating;
    this.tvSubRatingCategory = tvSubRatingCategory;
  }

  @NonNull
  public static ItemHorizontalSubraingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit component; the other overload also routes through it.
   */
  @Deprecated
  @NonNull
  public static ItemHorizontalSubraingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_horizontal_subraing, root, attachToRoot, component);
  }
}
