/*
 * Holds typed references to the venue product bottom sheet's views: the address list, the
 * add-new-address and proceed controls, and three shadow dividers. A subclass fills these fields
 * once, through the protected constructor. Callers get an instance from inflate. The
 * three-argument form passes the default binding component to the four-argument form, which
 * inflates the layout and returns the binding made for it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentVenueProductBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressRecyclerView;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so the views
   * behind it can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group addNewAddressGroup;

  @NonNull
  public final Group proceedGroup;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View shadowViewBelow;

  @NonNull
  public final View shadowViewProceedAbove;

  @NonNull
  public final TextView addNewAddressTextView;

  @NonNull
  public final TextView proceedTextView;

  @NonNull
  public final View addNewAddressView;

  @NonNull
  public final View proceedView;

  /**
   * Arguments are positional, and five of them share the type View. Swapping two of those still
   * compiles but wires the wrong view, so the subclass must pass them in exactly this order.
   */
  protected FragmentVenueProductBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView addressRecyclerView, Group addNewAddressGroup,
      Group proceedGroup, ConstraintLayout headerLayout, LinearLayout lnrlytAddressList,
      NestedScrollView nsvAddressList, View shadowView, View shadowViewBelow,
      View shadowViewProceedAbove, TextView txtvwAddNewAddress, TextView txtvwProceed,
      View vwAddNewAddress, View vwProceed) {
    // _localFieldCount tells the base class how many observable fields this binding may watch; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRecyclerView = addressRecyclerView;
    this.addNewAddressGroup = addNewAddressGroup;
    this.proceedGroup = proceedGroup;
    this.shadowView = shadowView;
    this.shadowViewBelow = shadowViewBelow;
    this.shadowViewProceedAbove = shadowViewProceedAbove;
    // Parameter names differ from field names: txtvwAddNewAddress becomes addNewAddressTextView,
    // txtvwProceed becomes proceedTextView, and the vw* views below follow the same pattern.
    this.addNewAddressTextView = txtvwAddNewAddress;
    this.proceedTextView = txtvwProceed;
    this.addNewAddressView = vwAddNewAddress;
    this.proceedView = vwProceed;
  }

  @NonNull
  public static FragmentVenueProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the component returned by
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVenueProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_venue_product_bottomsheet, attaching it to root
    // only when attachToRoot is true, and returns the binding created for that layout as this
    // type.
    return ViewDataBinding.<FragmentVenueProductBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_venue_product_bottomsheet, root, attachToRoot, component);
  }
}
