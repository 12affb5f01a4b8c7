/*
 * Exposes the nineteen views of the item_single_product_on_collection layout as final fields:
 * buttons, images, two rating containers, a shades list and text labels, for callers to fill from
 * their own code. The constructor takes them in a fixed order and stores them. The static inflate
 * methods create a new view tree from the layout, and the bind methods attach to an existing one.
 * Each resolves to a concrete subclass that finds the views. Overloads without a component pass
 * the default component on.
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

/**
 * Abstract, so instances come from inflate or bind, which return the concrete subclass that looks
 * up the views.
 */
public abstract class ItemSingleProductOnCollectionBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, so callers may use it
   * without a null check once inflate or bind returns.
   */
  @NonNull
  public final android.widget.Button btnCollectionAddToBag;

  @NonNull
  public final android.widget.Button btnCollectionNotifyMe;

  @NonNull
  public final android.widget.Button btnCollectionPreOrder;

  @NonNull
  public final android.widget.ImageView ivCollectionTryOn;

  @NonNull
  public final android.widget.ImageView ivProductImage;

  @NonNull
  public final android.widget.ImageView ivShadeExpand;

  @NonNull
  public final android.widget.ImageView ivStar;

  @NonNull
  public final android.widget.ImageView ivWishlist;

  @NonNull
  public final android.widget.LinearLayout llRatingLeft;

  @NonNull
  public final android.widget.LinearLayout llRatingRight;

  /**
   * Holds the shades list. This class sets no adapter on it, so any items shown come from code
   * outside this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShades;

  @NonNull
  public final android.widget.TextView tvCollectionOfferPrice;

  @NonNull
  public final android.widget.TextView tvCollectionPrice;

  @NonNull
  public final android.widget.TextView tvDiscountPercentage;

  @NonNull
  public final android.widget.TextView tvProductName;

  @NonNull
  public final android.widget.TextView tvRating;

  @NonNull
  public final android.widget.TextView tvSelectedShadeLabel;

  @NonNull
  public final android.widget.TextView tvShadeName;

  @NonNull
  public final android.widget.TextView tvViewDetails;

  /**
   * Parameter order after _localFieldCount must match the order in which the subclass passes its
   * looked-up views. Swapping two of the same type would still compile but would wire fields to
   * the wrong views.
   */
  protected ItemSingleProductOnCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCollectionAddToBag,
      android.widget.Button btnCollectionNotifyMe,
      android.widget.Button btnCollectionPreOrder,
      android.widget.ImageView ivCollectionTryOn,
      android.widget.ImageView ivProductImage,
      android.widget.ImageView ivShadeExpand,
      android.widget.ImageView ivStar,
      android.widget.ImageView ivWishlist,
      android.widget.LinearLayout llRatingLeft,
      android.widget.LinearLayout llRatingRight,
      androidx.recyclerview.widget.RecyclerView rvShades,
      android.widget.TextView tvCollectionOfferPrice,
      android.widget.TextView tvCollectionPrice,
      android.widget.TextView tvDiscountPercentage,
      android.widget.TextView tvProductName,
      android.widget.TextView tvRating,
      android.widget.TextView tvSelectedShadeLabel,
      android.widget.TextView tvShadeName,
      android.widget.TextView tvViewDetails) {
    // _localFieldCount is the number of observed fields the base class tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollectionAddToBag = btnCollectionAddToBag;
    this.btnCollectionNotifyMe = btnCollectionNotifyMe;
    this.btnCollectionPreOrder = btnCollectionPreOrder;
    this.ivCollectionTryOn = ivCollectionTryOn;
    this.ivProductImage = ivProductImage;
    this.ivShadeExpand = ivShadeExpand;
    this.ivStar = ivStar;
    this.ivWishlist = ivWishlist;
    this.llRatingLeft = llRatingLeft;
    this.llRatingRight = llRatingRight;
    this.rvShades = rvShades;
    this.tvCollectionOfferPrice = tvCollectionOfferPrice;
    this.tvCollectionPrice = tvCollectionPrice;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvProductName = tvProductName;
    this.tvRating = tvRating;
    this.tvSelectedShadeLabel = tvSelectedShadeLabel;
    this.tvShadeName = tvShadeName;
    this.tvViewDetails = tvViewDetails;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only provides layout
   * parameters for the top view, as LayoutInflater does.
   */
  @NonNull
  public static ItemSingleProductOnCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_single_product_on_collection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSingleProductOnCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. The type argument assumes the layout maps to
    // this binding class.
    return ViewDataBinding.<ItemSingleProductOnCollectionBinding>inflateInternal(inflater, R.layout.item_single_product_on_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleProductOnCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false, so the top view's layout parameters
    // are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_single_product_on_collection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSingleProductOnCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Both inflate paths end here or in the overload above, differing only in parent and attach
    // choice.
    return ViewDataBinding.<ItemSingleProductOnCollectionBinding>inflateInternal(inflater, R.layout.item_single_product_on_collection, null, false, component);
  }

  public static ItemSingleProductOnCollectionBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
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
  public static ItemSingleProductOnCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on the view if one exists, or else creates one. The cast relies
    // on the layout ID matching this class.
    return (ItemSingleProductOnCollectionBinding)bind(component, view, R.layout.item_single_product_on_collection);
  }
}
