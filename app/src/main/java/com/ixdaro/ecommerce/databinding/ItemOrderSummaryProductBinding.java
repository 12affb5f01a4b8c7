/*
 * Gives typed access to the views of a purchased-product order-summary row. These are the image,
 * name, MRP text, offered-price text, quantity text and a ConstraintLayout Group that treats the
 * quantity views as one unit. The two inflate methods load R.layout.item_order_summary_product
 * through ViewDataBinding.inflateInternal; the shorter one uses the default binding component. The
 * subclass supplies every view to the protected constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemOrderSummaryProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final Group quantityGroup;

  @NonNull
  public final TextView productMrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView offeredPrice;

  @NonNull
  public final TextView quantity;

  /**
   * The arguments arrive already cast from the subclass's bindings array; _localFieldCount is zero
   * because this row observes no fields.
   */
  protected ItemOrderSummaryProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainLayout, ImageView productImage,
      Group quantityGroup, TextView productMrp, TextView productName, TextView offeredPrice,
      TextView quantity, TextView quantityLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    // A Group changes visibility for all the views it references, so hiding quantityGroup hides
    // the quantity label and value together.
    this.quantityGroup = quantityGroup;
    this.productMrp = productMrp;
    this.productName = productName;
    this.offeredPrice = offeredPrice;
    this.quantity = quantity;
  }

  @NonNull
  public static ItemOrderSummaryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderSummaryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding for this layout id and returns it typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_summary_product, root, attachToRoot, component);
  }
}
