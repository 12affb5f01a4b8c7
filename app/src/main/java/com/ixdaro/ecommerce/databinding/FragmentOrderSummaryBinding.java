/*
 * Gives typed, final handles to every widget of the order summary screen, including two nested
 * layouts, so callers reach views without lookups. The three-argument inflate supplies the default
 * component, and the four-argument form has ViewDataBinding.inflateInternal build the tree and
 * return the concrete binding. That concrete class, FragmentOrderSummaryBindingImpl, maps view IDs
 * to slots of a bindings array and passes each slot, cast by position, into the protected
 * constructor, which stores each reference once. Its executeBindings only clears dirty flags and
 * runs the two includes' bindings, so this object mainly holds views and drives its includes.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Holds typed view references for the order summary layout; subclasses fill them in from the
 * bindings array built at inflation.
 */
public abstract class FragmentOrderSummaryBinding extends ViewDataBinding {

  /**
   * Comes from bindings slot 31, the view with R.id.btnInvoice.
   */
  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnRetryPayment;

  @NonNull
  public final Button btnReturnCancelOrder;

  /**
   * Fed from slot 17, the view whose ID is R.id.grp_good_points, so the field name and the layout
   * ID differ.
   */
  @NonNull
  public final Group goodPointsGroup;

  @NonNull
  public final Group invoiceGroup;

  @NonNull
  public final View invoiceLine;

  /**
   * Slot 30, from R.id.manageOrderCardView; the layout must use a LinearLayout here or the
   * positional cast in the concrete class fails.
   */
  @NonNull
  public final LinearLayout manageOrderCardView;

  @NonNull
  public final View modeOfPayLine;

  @NonNull
  public final View orderLine;

  @NonNull
  public final TextView payModeLabel;

  /**
   * Slot 10; only the reference is held, and nothing in this binding sets an adapter on it.
   */
  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * Slot 33, mapped from R.id.progress_dialog; the widget is a ProgressBar.
   */
  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final View rvProductTopDivider;

  @NonNull
  public final TextView tvBagAmount;

  @NonNull
  public final TextView tvBagAmountLabel;

  @NonNull
  public final TextView tvGlammPoints;

  @NonNull
  public final TextView tvGlammPointsAmount;

  @NonNull
  public final TextView tvInvoiceLabel;

  @NonNull
  public final TextView tvInvoiceNumber;

  /**
   * Slot 4; tvOrderDateBottom is a separate view, taken from slot 25.
   */
  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDateBottom;

  @NonNull
  public final TextView tvOrderDateLabel;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvShippingAddressHeader;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountLabel;

  @NonNull
  public final TextView txtExpectedDeliveryDate;

  @NonNull
  public final TextView txtExpectedDeliveryDateValue;

  /**
   * Included layouts are exposed as their own bindings so their dirty state and pending bindings
   * can be driven from this parent.
   */
  @NonNull
  public final ItemPendingStatusBinding pendingStatus;

  /**
   * Slot 3 and local field 0 in the concrete class; a whole-binding change on it sets dirty bit
   * 0x1 there.
   */
  @NonNull
  public final NewAddressLayoutBinding newAddressLayout;

  /**
   * Parameter order must match the constructor call in the implementation class, which casts each
   * entry of the bindings array by position.
   */
  protected FragmentOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewAddressLayoutBinding newAddressLayout, Button btnInvoice, Button btnRetryPayment,
      Button btnReturnCancelOrder, Group goodPointsGroup, Group invoiceGroup, View invoiceLine,
      LinearLayout manageOrderCardView, View modeOfPayLine, Barrier orderAmountBarrier, View orderLine,
      TextView payModeLabel, RecyclerView productsRecyclerView, ProgressBar progressDialog,
      View rvProductTopDivider, TextView tvBagAmount, TextView tvBagAmountLabel,
      TextView tvGlammPoints, TextView tvGlammPointsAmount, TextView tvInvoiceLabel,
      TextView tvInvoiceNumber, TextView tvOrderDate, TextView tvOrderDateBottom,
      TextView tvOrderDateLabel, TextView tvOrderId, TextView tvPayMode,
      TextView tvShippingAddressHeader, TextView tvTotalAmount, TextView tvTotalAmountLabel,
      TextView txtExpectedDeliveryDate, TextView txtExpectedDeliveryDateValue,
      ItemPendingStatusBinding pendingStatus) {
    // The local field count sets how many observed fields the base class tracks; the concrete
    // class passes 2, one per include.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies its argument without a null check, so the @NonNull promise rests on
    // the slot mapping finding every view.
    this.btnInvoice = btnInvoice;
    this.btnRetryPayment = btnRetryPayment;
    this.btnReturnCancelOrder = btnReturnCancelOrder;
    this.goodPointsGroup = goodPointsGroup;
    this.invoiceGroup = invoiceGroup;
    this.invoiceLine = invoiceLine;
    this.manageOrderCardView = manageOrderCardView;
    this.modeOfPayLine = modeOfPayLine;
    this.orderLine = orderLine;
    this.payModeLabel = payModeLabel;
    this.productsRecyclerView = productsRecyclerView;
    this.progressDialog = progressDialog;
    this.rvProductTopDivider = rvProductTopDivider;
    this.tvBagAmount = tvBagAmount;
    this.tvBagAmountLabel = tvBagAmountLabel;
    this.tvGlammPoints = tvGlammPoints;
    this.tvGlammPointsAmount = tvGlammPointsAmount;
    this.tvInvoiceLabel = tvInvoiceLabel;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateBottom = tvOrderDateBottom;
    this.tvOrderDateLabel = tvOrderDateLabel;
    this.tvOrderId = tvOrderId;
    this.tvPayMode = tvPayMode;
    this.tvShippingAddressHeader = tvShippingAddressHeader;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.txtExpectedDeliveryDate = txtExpectedDeliveryDate;
    this.txtExpectedDeliveryDateValue = txtExpectedDeliveryDateValue;
    this.pendingStatus = pendingStatus;
    this.newAddressLayout = newAddressLayout;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component from DataBindingUtil.getDefaultComponent() so callers without their own component get the
    // shared one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object, may be null, and is handed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_order_summary and casts the result; the cast only holds if that
    // layout is a data binding layout generating this class.
    return (FragmentOrderSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_summary, root, attachToRoot, component);
  }
}
