/*
 * Binding type for the item_plp_product layout: one public final field per view with an id. Eight
 * of these fields hold bindings of included layouts rather than views, so nested views are reached
 * as averageRatingBinding or layoutRating followed by their own fields. A subclass constructor
 * supplies every view and sub-binding, and this class only stores them. Each static inflate or
 * bind call ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_plp_product and casts the binding made for that layout to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemPlpProductBinding extends ViewDataBinding {
  /**
   * Sub-binding of an included rating layout; it is not a View, so its inner views are reached
   * through its own fields.
   */
  @NonNull
  public final com.ixdaro.ecommerce.databinding.ViewAverageRatingBinding averageRatingBinding;

  @NonNull
  public final android.widget.Button btnAddToBag;

  @NonNull
  public final android.widget.Button btnNotify;

  @NonNull
  public final android.widget.Button btnPreOrder;

  @NonNull
  public final android.widget.Button btnSelectShade;

  /**
   * buttonsBinding and cvPLPButtons share the type ViewPlpItemButtonsBinding but are separate
   * constructor arguments, so callers must choose by name which set of buttons they touch.
   */
  @NonNull
  public final com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding buttonsBinding;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding cvPLPButtons;

  @NonNull
  public final androidx.cardview.widget.CardView cvProduct;

  /**
   * Its type is ViewPlpItemOffersBinding, unlike layoutOffers and offersBinding, which are
   * ViewDynamicOffersBinding.
   */
  @NonNull
  public final com.ixdaro.ecommerce.databinding.ViewPlpItemOffersBinding cvProductOffers;

  @NonNull
  public final android.widget.TextView fifthText;

  @NonNull
  public final android.widget.ImageView firstImage;

  /**
   * group, layoutShade and viewSeparator are typed as plain View, so callers can use only View
   * methods such as setVisibility without a cast.
   */
  @NonNull
  public final android.view.View group;

  @NonNull
  public final android.widget.ImageView ivProductImage;

  @NonNull
  public final android.widget.ImageView ivProductTag;

  @NonNull
  public final android.widget.ImageView ivShadeImage;

  @NonNull
  public final android.widget.ImageView ivTryOnImage;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ViewPlpItemConcernIngredientsBinding layoutConcernIngredients;

  /**
   * layoutOffers and offersBinding have the same type, so the compiler cannot catch code that uses
   * one where the other was meant.
   */
  @NonNull
  public final com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding layoutOffers;

  /**
   * LayoutPdpRatingBinding is a different type from averageRatingBinding, so each rating block is
   * updated through its own field.
   */
  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutPdpRatingBinding layoutRating;

  @NonNull
  public final android.view.View layoutShade;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding offersBinding;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.ImageView secondImage;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView sixthText;

  @NonNull
  public final android.widget.TextView tvFreeGiftLabel;

  @NonNull
  public final android.widget.TextView tvOfferLabel;

  @NonNull
  public final android.widget.TextView tvProductDescription;

  @NonNull
  public final android.widget.TextView tvProductMRP;

  @NonNull
  public final android.widget.TextView tvProductName;

  @NonNull
  public final android.widget.TextView tvProductOfferedPrice;

  @NonNull
  public final android.widget.TextView tvShadeCount;

  @NonNull
  public final android.widget.TextView txtDiscountPercent;

  @NonNull
  public final android.view.View viewSeparator;

  /**
   * Parameters follow the field order, which is sorted by name, and a subclass must pass arguments
   * in exactly this order. Many neighbours share a type, such as the four Buttons or the TextViews
   * from tvFreeGiftLabel to txtDiscountPercent. A swapped pair compiles and casts without error
   * but wires the wrong view into the field.
   */
  protected ItemPlpProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.databinding.ViewAverageRatingBinding averageRatingBinding,
      android.widget.Button btnAddToBag,
      android.widget.Button btnNotify,
      android.widget.Button btnPreOrder,
      android.widget.Button btnSelectShade,
      com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding buttonsBinding,
      com.ixdaro.ecommerce.databinding.ViewPlpItemButtonsBinding cvPLPButtons,
      androidx.cardview.widget.CardView cvProduct,
      com.ixdaro.ecommerce.databinding.ViewPlpItemOffersBinding cvProductOffers,
      android.widget.TextView fifthText,
      android.widget.ImageView firstImage,
      android.view.View group,
      android.widget.ImageView ivProductImage,
      android.widget.ImageView ivProductTag,
      android.widget.ImageView ivShadeImage,
      android.widget.ImageView ivTryOnImage,
      com.ixdaro.ecommerce.databinding.ViewPlpItemConcernIngredientsBinding layoutConcernIngredients,
      com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding layoutOffers,
      com.ixdaro.ecommerce.databinding.LayoutPdpRatingBinding layoutRating,
      android.view.View layoutShade,
      com.ixdaro.ecommerce.databinding.ViewDynamicOffersBinding offersBinding,
      android.widget.ImageView productImage,
      android.widget.ImageView secondImage,
      android.widget.TextView secondText,
      android.widget.TextView sixthText,
      android.widget.TextView tvFreeGiftLabel,
      android.widget.TextView tvOfferLabel,
      android.widget.TextView tvProductDescription,
      android.widget.TextView tvProductMRP,
      android.widget.TextView tvProductName,
      android.widget.TextView tvProductOfferedPrice,
      android.widget.TextView tvShadeCount,
      android.widget.TextView txtDiscountPercent,
      android.view.View viewSeparator) {
    // ViewDataBinding uses _localFieldCount to size its table of observed fields, so it must equal
    // the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments store references without null checks, so the @NonNull on each field holds
    // only if the subclass passes non-null values.
    this.averageRatingBinding = averageRatingBinding;
    this.btnAddToBag = btnAddToBag;
    this.btnNotify = btnNotify;
    this.btnPreOrder = btnPreOrder;
    this.btnSelectShade = btnSelectShade;
    this.buttonsBinding = buttonsBinding;
    this.cvPLPButtons = cvPLPButtons;
    this.cvProduct = cvProduct;
    this.cvProductOffers = cvProductOffers;
    this.fifthText = fifthText;
    this.firstImage = firstImage;
    this.group = group;
    this.ivProductImage = ivProductImage;
    this.ivProductTag = ivProductTag;
    this.ivShadeImage = ivShadeImage;
    this.ivTryOnImage = ivTryOnImage;
    this.layoutConcernIngredients = layoutConcernIngredients;
    this.layoutOffers = layoutOffers;
    this.layoutRating = layoutRating;
    this.layoutShade = layoutShade;
    this.offersBinding = offersBinding;
    this.productImage = productImage;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.sixthText = sixthText;
    this.tvFreeGiftLabel = tvFreeGiftLabel;
    this.tvOfferLabel = tvOfferLabel;
    this.tvProductDescription = tvProductDescription;
    this.tvProductMRP = tvProductMRP;
    this.tvProductName = tvProductName;
    this.tvProductOfferedPrice = tvProductOfferedPrice;
    this.tvShadeCount = tvShadeCount;
    this.txtDiscountPercent = txtDiscountPercent;
    this.viewSeparator = viewSeparator;
  }

  /**
   * As with LayoutInflater, root supplies layout params for the inflated root, and attachToRoot
   * true also adds the view to root.
   */
  @NonNull
  public static ItemPlpProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), the component set for the whole app, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_plp_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlpProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_plp_product and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<ItemPlpProductBinding>inflateInternal(inflater, R.layout.item_plp_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlpProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_plp_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlpProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no LayoutParams from one, so attributes that need a parent are
    // not applied until the view is added somewhere.
    return ViewDataBinding.<ItemPlpProductBinding>inflateInternal(inflater, R.layout.item_plp_product, null, false, component);
  }

  public static ItemPlpProductBinding bind(@NonNull View view) {
    // Uses the app-wide default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPlpProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here makes ViewDataBinding.bind treat the view as item_plp_product, so
    // the view must come from that layout.
    return (ItemPlpProductBinding)bind(component, view, R.layout.item_plp_product);
  }
}
