/*
 * Binds the order-summary screen. A static table sizes the view array at 34 slots, attaches two
 * included layouts (pending status at slot 2, new address at slot 3) to the ConstraintLayout at
 * slot 1, and maps each remaining view id to its slot. The public constructor fills that array
 * from the inflated root and passes the typed views to the superclass. No variables are bound
 * here, so the class only tracks dirty state in mDirtyFlags and forwards each rebind to the two
 * included bindings, whose change notices set bits that executeBindings later clears.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentOrderSummaryBindingImpl extends FragmentOrderSummaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The count 34 must equal the size given to mapBindings and cover every slot used below, 0
    // through 33. setIncludes pairs the layout names, the slots 2 and 3, and the layout resources
    // by position under the parent at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    sIncludes.setIncludes(1, new String[] {"item_pending_status", "new_address_layout"}, new int[] {2, 3}, new int[] {R.layout.item_pending_status, R.layout.new_address_layout});
    // Each put maps a view id to the array slot its view lands in, and the constructor reads that
    // same slot: for example, tvOrderId goes to 6 and is passed on as bindings[6].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvOrderDate, 4);
    sViewsWithIds.put(R.id.tvBagAmountLabel, 5);
    sViewsWithIds.put(R.id.tvOrderId, 6);
    sViewsWithIds.put(R.id.tvBagAmount, 7);
    sViewsWithIds.put(R.id.orderAmountBarrier, 8);
    sViewsWithIds.put(R.id.rvProductTopDivider, 9);
    sViewsWithIds.put(R.id.productsRecyclerView, 10);
    sViewsWithIds.put(R.id.tvShippingAddressHeader, 11);
    sViewsWithIds.put(R.id.orderLine, 12);
    sViewsWithIds.put(R.id.tvTotalAmountLabel, 13);
    sViewsWithIds.put(R.id.tvTotalAmount, 14);
    sViewsWithIds.put(R.id.tvGlammPoints, 15);
    sViewsWithIds.put(R.id.tvGlammPointsAmount, 16);
    sViewsWithIds.put(R.id.grp_good_points, 17);
    sViewsWithIds.put(R.id.payModeLabel, 18);
    sViewsWithIds.put(R.id.tvPayMode, 19);
    sViewsWithIds.put(R.id.modeOfPayLine, 20);
    sViewsWithIds.put(R.id.tvInvoiceLabel, 21);
    sViewsWithIds.put(R.id.tvInvoiceNumber, 22);
    sViewsWithIds.put(R.id.invoiceGroup, 23);
    sViewsWithIds.put(R.id.tvOrderDateLabel, 24);
    sViewsWithIds.put(R.id.tvOrderDateBottom, 25);
    sViewsWithIds.put(R.id.txtExpectedDeliveryDate, 26);
    sViewsWithIds.put(R.id.txtExpectedDeliveryDateValue, 27);
    sViewsWithIds.put(R.id.invoiceLine, 28);
    sViewsWithIds.put(R.id.btnRetryPayment, 29);
    sViewsWithIds.put(R.id.manageOrderCardView, 30);
    sViewsWithIds.put(R.id.btnInvoice, 31);
    sViewsWithIds.put(R.id.btnReturnCancelOrder, 32);
    sViewsWithIds.put(R.id.progress_dialog, 33);
  }

  /**
   * Bitmask of pending work: 0x1 is an address-layout change, 0x2 is a pending-status change and
   * 0x4 is set by invalidateAll. Zero means nothing is left to rebind, and every access here holds
   * synchronized(this).
   */
  private long mDirtyFlags;

  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  public FragmentOrderSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private FragmentOrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the local field count, matching the ids 0 and 1 that onFieldChange dispatches. Each
    // bindings[n] cast must agree with the view found at slot n, or construction throws a
    // ClassCastException.
    super(bindingComponent, root, 2,
        (com.ixdaro.ecommerce.databinding.NewAddressLayoutBinding) bindings[3],
        (android.widget.Button) bindings[31],
        (android.widget.Button) bindings[29],
        (android.widget.Button) bindings[32],
        (androidx.constraintlayout.widget.Group) bindings[17],
        (androidx.constraintlayout.widget.Group) bindings[23],
        (android.view.View) bindings[28],
        (android.widget.LinearLayout) bindings[30],
        (android.view.View) bindings[20],
        (androidx.constraintlayout.widget.Barrier) bindings[8],
        (android.view.View) bindings[12],
        (android.widget.TextView) bindings[18],
        (androidx.recyclerview.widget.RecyclerView) bindings[10],
        (android.widget.ProgressBar) bindings[33],
        (android.view.View) bindings[9],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[21],
        (android.widget.TextView) bindings[22],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[25],
        (android.widget.TextView) bindings[24],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[19],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[26],
        (android.widget.TextView) bindings[27],
        (com.ixdaro.ecommerce.databinding.ItemPendingStatusBinding) bindings[2]
        );
    // Registering the included binding as a child routes its changes to onFieldChange under local
    // id 0.
    this.setContainedBinding(this.newAddressLayout);
    // -1 marks every bit dirty only until invalidateAll below replaces it with 4.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.setContainedBinding(this.pendingStatus);
    // Tags the root view with this binding so the binding can be looked up again from the view.
    this.setRootTag(root);
    // Schedules the first bind, which also runs both children once.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only the own flags are read under the lock. Both children are asked afterwards, so a child
    // with pending work makes this true even when mDirtyFlags is 0.
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    if (pendingStatus.hasPendingBindings()) {
      return true;
    }
    if (newAddressLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier 0x1 or 0x2 bits are replaced, but the value 4
      // still counts as dirty. The children are invalidated as well, and requestRebind then
      // schedules executeBindings.
      this.mDirtyFlags = 4L;
    }
    pendingStatus.invalidateAll();
    newAddressLayout.invalidateAll();
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the address layout and 1 is the pending status. Any other id returns false,
    // which means no change was recorded.
    switch (localFieldId) {
      case 0:
        return onChangeAddressLayout((com.ixdaro.ecommerce.databinding.NewAddressLayoutBinding) object, fieldId);
      case 1:
        return onChangePendingStatus((com.ixdaro.ecommerce.databinding.ItemPendingStatusBinding) object, fieldId);
    }
    return false;
  }

  // Field id 0 means the whole included binding changed.
  private boolean onChangeAddressLayout(NewAddressLayoutBinding AddressLayout, int fieldId) {
    // Returning true reports that the change was recorded and a rebind is needed. Any nonzero
    // fieldId is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePendingStatus(ItemPendingStatusBinding PendingStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change that arrives during the calls below
      // sets a fresh bit that stays for the next pass.
      this.mDirtyFlags = 0;
    }
    // Pending status runs before the address layout. Neither call depends on the flags, so both
    // run on every pass.
    ViewDataBinding.executeBindingsOn(this.pendingStatus);
    ViewDataBinding.executeBindingsOn(this.newAddressLayout);
  }
}
