/*
 * Binds the combo product slider layout and exposes its views as final fields: the add-to-bag
 * button, the root, the parent product's layout, image and texts, a plus icon, the combo list and
 * the combo price texts. A subclass hands the views to the protected constructor. inflate and
 * inflateWithComponent create that subclass from the layout id through
 * ViewDataBinding.inflateInternal.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentComboProductSliderBinding extends ViewDataBinding {

  @NonNull
  public final Button addToBagButton;

  /**
   * Holds the root view itself. It is set only in the constructor, so a subclass can read it only
   * after super returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout parentProductLayout;

  @NonNull
  public final ImageView parentProductImage;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final RecyclerView comboProductRecycler;

  @NonNull
  public final TextView comboMrpText;

  @NonNull
  public final TextView comboOfferedPriceText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView parentProductDescription;

  @NonNull
  public final TextView parentMrpText;

  @NonNull
  public final TextView parentProductName;

  @NonNull
  public final TextView parentOfferedPriceText;

  /**
   * Stores each of the thirteen views once, in the order the parameters list them.
   */
  protected FragmentComboProductSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addToBagButton, ConstraintLayout rootLayout,
      LinearLayout parentProductLayout, ImageView parentProductImage, ImageView plusIcon,
      RecyclerView comboProductRecycler, TextView comboMrpText, TextView comboOfferedPriceText,
      TextView headerText, TextView parentProductDescription, TextView parentMrpText,
      TextView parentProductName, TextView parentOfferedPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToBagButton = addToBagButton;
    this.rootLayout = rootLayout;
    this.parentProductLayout = parentProductLayout;
    this.parentProductImage = parentProductImage;
    this.plusIcon = plusIcon;
    this.comboProductRecycler = comboProductRecycler;
    this.comboMrpText = comboMrpText;
    this.comboOfferedPriceText = comboOfferedPriceText;
    this.headerText = headerText;
    this.parentProductDescription = parentProductDescription;
    this.parentMrpText = parentMrpText;
    this.parentProductName = parentProductName;
    this.parentOfferedPriceText = parentOfferedPriceText;
  }

  @NonNull
  public static FragmentComboProductSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one. attachToRoot true adds the
    // inflated root to root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComboProductSliderBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Casts the binding that inflateInternal built for fragment_combo_product_slider to this type.
    // With a null root no parent layout params apply.
    return (FragmentComboProductSliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_combo_product_slider,
        root, attachToRoot, component);
  }
}
