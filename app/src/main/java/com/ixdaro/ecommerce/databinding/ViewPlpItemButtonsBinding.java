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

public abstract class ViewPlpItemButtonsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddToBag;

  @NonNull
  public final android.widget.Button btnNotify;

  @NonNull
  public final android.widget.Button btnPreOrder;

  @NonNull
  public final android.widget.Button btnSelectShade;

  @NonNull
  public final android.widget.ImageView imgWishlistProduct;

  @NonNull
  public final android.widget.Button preOrderButton;

  @NonNull
  public final android.widget.ImageView wishlistImage;

  protected ViewPlpItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddToBag,
      android.widget.Button btnNotify,
      android.widget.Button btnPreOrder,
      android.widget.Button btnSelectShade,
      android.widget.ImageView imgWishlistProduct,
      android.widget.Button preOrderButton,
      android.widget.ImageView wishlistImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToBag = btnAddToBag;
    this.btnNotify = btnNotify;
    this.btnPreOrder = btnPreOrder;
    this.btnSelectShade = btnSelectShade;
    this.imgWishlistProduct = imgWishlistProduct;
    this.preOrderButton = preOrderButton;
    this.wishlistImage = wishlistImage;
  }

  @NonNull
  public static ViewPlpItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_plp_item_buttons, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewPlpItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlpItemButtonsBinding>inflateInternal(inflater, R.layout.view_plp_item_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlpItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_plp_item_buttons, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewPlpItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPlpItemButtonsBinding>inflateInternal(inflater, R.layout.view_plp_item_buttons, null, false, component);
  }

  public static ViewPlpItemButtonsBinding bind(@NonNull View view) {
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
  public static ViewPlpItemButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPlpItemButtonsBinding)bind(component, view, R.layout.view_plp_item_buttons);
  }
}
