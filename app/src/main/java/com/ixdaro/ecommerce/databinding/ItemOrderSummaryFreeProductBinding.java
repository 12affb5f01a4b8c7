/*
 * Gives typed access to the image, label, name and price views of the free-product order-summary
 * row. The row is built from R.layout.item_order_summary_free_product. The three-argument inflate
 * passes the process-wide default binding component on to the four-argument form. That form hands
 * the layout id to ViewDataBinding.inflateInternal, and the concrete subclass then fills the final
 * view fields through the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemOrderSummaryFreeProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  protected ItemOrderSummaryFreeProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView productImage, ConstraintLayout mainLayout,
      TextView freeLabel, TextView productName, TextView productPrice) {
    // The superclass constructor runs first and records the root view and the number of observed
    // local fields, which the subclass passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.freeLabel = freeLabel;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @NonNull
  public static ItemOrderSummaryFreeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderSummaryFreeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_summary_free_product, root, attachToRoot, component);
  }
}
