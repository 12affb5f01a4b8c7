/*
 * Holds typed references to the views of the free-gift bottom sheet layout, so callers reach its
 * buttons, images, text views, shade RecyclerView and nested progress binding through fields
 * instead of looking them up. Instances come only through the static inflate and bind methods. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.bottom_sheet_free_gift,
 * and the bind overloads wrap a view that is already inflated. Each shorter overload fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes a component. The
 * constructor is protected, so a concrete subclass passes in the views, and every field is final
 * once set.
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

public abstract class BottomSheetFreeGiftBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNoThanks;

  @NonNull
  public final android.widget.Button btnSelect;

  @NonNull
  public final android.widget.Button btnViewShades;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFreeGift;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clProductColorSelection;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout holderAddToBag;

  @NonNull
  public final android.widget.ImageView imgOverridePWP;

  @NonNull
  public final android.widget.ImageView ivFreeProduct;

  @NonNull
  public final android.widget.ImageView ivGiftBox;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fourthLayout;

  /**
   * This field is typed as ProgressViewCenterBinding rather than as a View, so the views of that
   * included layout are reached through this object's own fields.
   */
  @NonNull
  public final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShadeFirst;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvFirstLabel;

  @NonNull
  public final android.widget.TextView tvFree;

  @NonNull
  public final android.widget.TextView tvFreeProductName;

  @NonNull
  public final android.widget.TextView tvFreeProductPrice;

  @NonNull
  public final android.widget.TextView tvGiftDescription;

  @NonNull
  public final android.widget.TextView tvSelectShade;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The view arguments come in the same order as the fields and are stored unchanged.
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields that base class
   * tracks for this binding.
   */
  protected BottomSheetFreeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNoThanks,
      android.widget.Button btnSelect,
      android.widget.Button btnViewShades,
      androidx.constraintlayout.widget.ConstraintLayout clFreeGift,
      androidx.constraintlayout.widget.ConstraintLayout clHeader,
      androidx.constraintlayout.widget.ConstraintLayout clProductColorSelection,
      androidx.constraintlayout.widget.ConstraintLayout holderAddToBag,
      android.widget.ImageView imgOverridePWP,
      android.widget.ImageView ivFreeProduct,
      android.widget.ImageView ivGiftBox,
      androidx.constraintlayout.widget.ConstraintLayout fourthLayout,
      com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressView,
      androidx.recyclerview.widget.RecyclerView rvShadeFirst,
      android.widget.TextView tvDescription,
      android.widget.TextView tvFirstLabel,
      android.widget.TextView tvFree,
      android.widget.TextView tvFreeProductName,
      android.widget.TextView tvFreeProductPrice,
      android.widget.TextView tvGiftDescription,
      android.widget.TextView tvSelectShade,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoThanks = btnNoThanks;
    this.btnSelect = btnSelect;
    this.btnViewShades = btnViewShades;
    this.clFreeGift = clFreeGift;
    this.clHeader = clHeader;
    this.clProductColorSelection = clProductColorSelection;
    this.holderAddToBag = holderAddToBag;
    this.imgOverridePWP = imgOverridePWP;
    this.ivFreeProduct = ivFreeProduct;
    this.ivGiftBox = ivGiftBox;
    this.fourthLayout = fourthLayout;
    this.progressView = progressView;
    this.rvShadeFirst = rvShadeFirst;
    this.tvDescription = tvDescription;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFree = tvFree;
    this.tvFreeProductName = tvFreeProductName;
    this.tvFreeProductPrice = tvFreeProductPrice;
    this.tvGiftDescription = tvGiftDescription;
    this.tvSelectShade = tvSelectShade;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetFreeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, so a component installed with
    // DataBindingUtil.setDefaultComponent applies to this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_free_gift, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetFreeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<BottomSheetFreeGiftBinding>inflateInternal(inflater, R.layout.bottom_sheet_free_gift, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_free_gift, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetFreeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false are passed here, so the returned root view has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<BottomSheetFreeGiftBinding>inflateInternal(inflater, R.layout.bottom_sheet_free_gift, null, false, component);
  }

  public static BottomSheetFreeGiftBinding bind(@NonNull View view) {
    // The view must already be inflated from bottom_sheet_free_gift, because the layout id passed
    // below tells the binder which layout to expect.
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
  public static BottomSheetFreeGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so a binding of another class would
    // fail the cast.
    return (BottomSheetFreeGiftBinding)bind(component, view, R.layout.bottom_sheet_free_gift);
  }
}
