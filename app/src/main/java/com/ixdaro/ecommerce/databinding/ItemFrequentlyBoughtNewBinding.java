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

public abstract class ItemFrequentlyBoughtNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddToBag;

  @NonNull
  public final android.widget.TextView comboProductMrp;

  @NonNull
  public final android.widget.TextView comboProductOfferedPrice;

  @NonNull
  public final android.view.View parentProductCard;

  @NonNull
  public final android.widget.ImageView parentProductImage;

  @NonNull
  public final android.widget.TextView parentProductMrp;

  @NonNull
  public final android.widget.TextView parentProductName;

  @NonNull
  public final android.widget.TextView parentProductOfferedPrice;

  @NonNull
  public final android.widget.ImageView plusIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComboProduct;

  @NonNull
  public final android.widget.TextView tvParentProductDescription;

  @NonNull
  public final android.widget.LinearLayout tvWidgetTitle;

  protected ItemFrequentlyBoughtNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddToBag,
      android.widget.TextView comboProductMrp,
      android.widget.TextView comboProductOfferedPrice,
      android.view.View parentProductCard,
      android.widget.ImageView parentProductImage,
      android.widget.TextView parentProductMrp,
      android.widget.TextView parentProductName,
      android.widget.TextView parentProductOfferedPrice,
      android.widget.ImageView plusIcon,
      androidx.recyclerview.widget.RecyclerView rvComboProduct,
      android.widget.TextView tvParentProductDescription,
      android.widget.LinearLayout tvWidgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToBag = btnAddToBag;
    this.comboProductMrp = comboProductMrp;
    this.comboProductOfferedPrice = comboProductOfferedPrice;
    this.parentProductCard = parentProductCard;
    this.parentProductImage = parentProductImage;
    this.parentProductMrp = parentProductMrp;
    this.parentProductName = parentProductName;
    this.parentProductOfferedPrice = parentProductOfferedPrice;
    this.plusIcon = plusIcon;
    this.rvComboProduct = rvComboProduct;
    this.tvParentProductDescription = tvParentProductDescription;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @NonNull
  public static ItemFrequentlyBoughtNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_frequently_bought_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFrequentlyBoughtNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFrequentlyBoughtNewBinding>inflateInternal(inflater, R.layout.item_frequently_bought_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFrequentlyBoughtNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_frequently_bought_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFrequentlyBoughtNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFrequentlyBoughtNewBinding>inflateInternal(inflater, R.layout.item_frequently_bought_new, null, false, component);
  }

  public static ItemFrequentlyBoughtNewBinding bind(@NonNull View view) {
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
  public static ItemFrequentlyBoughtNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFrequentlyBoughtNewBinding)bind(component, view, R.layout.item_frequently_bought_new);
  }
}
