/*
 * Declares the typed view fields and the static inflate and bind entry points for the
 * item_bucket_product layout, on top of the binding base class. Callers get an instance by
 * inflating the layout through one of four inflate overloads, or by binding a view that was
 * already inflated through one of two bind overloads. Each overload without a component argument
 * fills in the library's default component and forwards to its counterpart with one. The
 * constructor only stores the sixteen views that a subclass passes in, so this type's correctness
 * depends on the subclass supplying them in the right order.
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
 * Abstract, so instances come only from the inflate and bind methods, which return a subclass
 * built by the binding library.
 */
public abstract class ItemBucketProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addToBagText;

  @NonNull
  public final android.widget.TextView averageRatingText;

  @NonNull
  public final android.widget.ImageView firstShadeImage;

  @NonNull
  public final android.widget.ImageView primaryShadeImage;

  @NonNull
  public final android.widget.TextView productNameText;

  /**
   * ratingCard, shadeGroup and tryOnGroup are typed as plain View, so callers can use only View
   * methods on them unless they cast.
   */
  @NonNull
  public final android.view.View ratingCard;

  @NonNull
  public final android.widget.TextView ratingCountText;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView shadeCountText;

  @NonNull
  public final android.view.View shadeGroup;

  @NonNull
  public final android.widget.TextView subCategoryText;

  @NonNull
  public final android.view.View tryOnGroup;

  @NonNull
  public final android.widget.ImageView wishlistImage;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView tvProductMRP;

  @NonNull
  public final android.widget.TextView tvProductOfferedPrice;

  /**
   * The parameters are positional: a subclass must pass the views in exactly this order, because
   * two ImageViews or many TextViews in swapped positions would still compile.
   */
  protected ItemBucketProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addToBagText,
      android.widget.TextView averageRatingText,
      android.widget.ImageView firstShadeImage,
      android.widget.ImageView primaryShadeImage,
      android.widget.TextView productNameText,
      android.view.View ratingCard,
      android.widget.TextView ratingCountText,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView shadeCountText,
      android.view.View shadeGroup,
      android.widget.TextView subCategoryText,
      android.view.View tryOnGroup,
      android.widget.ImageView wishlistImage,
      android.widget.ImageView productImage,
      android.widget.TextView tvProductMRP,
      android.widget.TextView tvProductOfferedPrice) {
    // The parent constructor runs first; the field assignments that follow can come in any order,
    // because each one only stores a reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.tvProductMRP = tvProductMRP;
    this.tvProductOfferedPrice = tvProductOfferedPrice;
    this.addToBagText = addToBagText;
    this.averageRatingText = averageRatingText;
    this.firstShadeImage = firstShadeImage;
    this.primaryShadeImage = primaryShadeImage;
    this.productNameText = productNameText;
    this.ratingCard = ratingCard;
    this.ratingCountText = ratingCountText;
    this.rootLayout = rootLayout;
    this.shadeCountText = shadeCountText;
    this.shadeGroup = shadeGroup;
    this.subCategoryText = subCategoryText;
    this.tryOnGroup = tryOnGroup;
    this.wishlistImage = wishlistImage;
  }

  @NonNull
  public static ItemBucketProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Filling in the default component lets callers that never set a custom component use the
    // short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bucket_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBucketProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemBucketProductBinding>inflateInternal(inflater, R.layout.item_bucket_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBucketProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This path inflates with no parent, so the new root view gets no parent layout parameters
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bucket_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBucketProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false are passed here, which matches the shorter overload's contract of a
    // view that is not attached.
    return ViewDataBinding.<ItemBucketProductBinding>inflateInternal(inflater, R.layout.item_bucket_product, null, false, component);
  }

  public static ItemBucketProductBinding bind(@NonNull View view) {
    // The view must be the root of an item_bucket_product layout that has already been inflated.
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
  public static ItemBucketProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so a view from a different layout cannot
    // be returned as this binding without failing the cast.
    return (ItemBucketProductBinding)bind(component, view, R.layout.item_bucket_product);
  }
}
