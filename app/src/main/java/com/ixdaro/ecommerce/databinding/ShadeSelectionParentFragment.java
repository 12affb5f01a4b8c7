/*
 * Declares the binding surface for the shade-selection screen. It holds twelve view fields (three
 * buttons, three included sub-bindings, price and free-shipping views, and a content container)
 * and bindable inputs: a view model, a preferences manager, a subtitle, a banner adapter and three
 * label/count pairs. The setters are abstract. The concrete binding implements each one by storing
 * the value, marking its dirty bit and scheduling a rebind. Only the view model and the subtitle
 * have getters here.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.product.productdetails.banner.BannerAdapter;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel;

public abstract class ShadeSelectionParentFragment extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  /**
   * Included layouts are held as their own bindings rather than as plain views, so their variables
   * are set and their bindings executed through these references.
   */
  @NonNull
  public final NoShadeFamilyLayout noShadeFamilyLayout;

  @NonNull
  public final LayoutShadeSelectionBannersBinding bannersBinding;

  @NonNull
  public final LayoutShadeFamiliesBinding familiesBinding;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView freeShippingText;

  @NonNull
  public final TextView mrpText;

  @NonNull
  public final TextView offeredPriceText;

  @NonNull
  public final TextView instantDiscountText;

  /**
   * Bindable inputs are read only when the binding executes. Changing one through its setter, not
   * by direct assignment, is what triggers a rebind.
   */
  @Bindable
  protected ShadeSelectionParentViewModel viewModel;

  @Bindable
  protected SharedPreferencesManager preferencesManager;

  @Bindable
  protected String shadeSubtitle;

  @Bindable
  protected BannerAdapter bannerAdapter;

  @Bindable
  protected String labelOne;

  /**
   * Counts are boxed, and a null count is unboxed to 0 when the binding executes.
   */
  @Bindable
  protected Integer countOne;

  @Bindable
  protected String labelTwo;

  @Bindable
  protected Integer countTwo;

  @Bindable
  protected String labelThree;

  @Bindable
  protected Integer countThree;

  protected ShadeSelectionParentFragment(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton,
      NoShadeFamilyLayout noShadeFamilyLayout, LayoutShadeSelectionBannersBinding bannersBinding,
      LayoutShadeFamiliesBinding familiesBinding, LinearLayout priceLayout,
      ConstraintLayout contentLayout, TextView freeShippingText, TextView mrpText,
      TextView offeredPriceText, TextView instantDiscountText) {
    // _localFieldCount tells the base class how many observable slots to reserve; the concrete
    // binding passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.noShadeFamilyLayout = noShadeFamilyLayout;
    this.bannersBinding = bannersBinding;
    this.familiesBinding = familiesBinding;
    this.priceLayout = priceLayout;
    this.contentLayout = contentLayout;
    this.freeShippingText = freeShippingText;
    this.mrpText = mrpText;
    this.offeredPriceText = offeredPriceText;
    this.instantDiscountText = instantDiscountText;
  }

  /**
   * Label and count setters come in three pairs, one per button. Each pair supplies its button's
   * text together with the preferences manager.
   */
  public abstract void setLabelOne(@Nullable String labelOne);

  public abstract void setCountOne(@Nullable Integer countOne);

  public abstract void setPreferencesManager(@Nullable SharedPreferencesManager preferencesManager);

  public abstract void setLabelTwo(@Nullable String labelTwo);

  public abstract void setCountTwo(@Nullable Integer countTwo);

  @Nullable
  public ShadeSelectionParentViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ShadeSelectionParentViewModel viewModel);

  public abstract void setLabelThree(@Nullable String labelThree);

  public abstract void setCountThree(@Nullable Integer countThree);

  @Nullable
  public String getShadeSubtitle() {
    return shadeSubtitle;
  }

  public abstract void setShadeSubtitle(@Nullable String shadeSubtitle);
}
