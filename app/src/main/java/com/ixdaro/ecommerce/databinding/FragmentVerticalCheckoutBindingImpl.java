/*
 * Maps the vertical checkout view tree into 21 slots, passes twenty of them positionally to the
 * parent constructor, and keeps the root ConstraintLayout for itself. The included zero-payable
 * fragment layout is the only child binding and the only watched field. The dirty mask uses 0x1
 * for a change in that child and 0x2 for invalidate-all. Each lifecycle method checks or clears
 * the mask and then forwards to the child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentVerticalCheckoutBindingImpl extends FragmentVerticalCheckoutBinding {
  /**
   * Indices 0 to 20: the root at slot 0 includes fragment_zero_payable into slot 1, and each slot
   * from 2 to 20 comes from a view id below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sIncludes.setIncludes(0, new String[]{"fragment_zero_payable"}, new int[]{1}, new int[]{R.layout.fragment_zero_payable});
      // For example, R.id.txtPlaceOrder maps to 20, and bindings[20] is passed to the constructor
      // as a TextView. Changing a slot number here means changing the matching cast and argument
      // position.
      sViewsWithIds.put(R.id.nsv, 2);
      sViewsWithIds.put(R.id.layoutAddress, 3);
      sViewsWithIds.put(R.id.txtShippingAddressLabel, 4);
      sViewsWithIds.put(R.id.txtShippingAddressType, 5);
      sViewsWithIds.put(R.id.txtAddressArrow, 6);
      sViewsWithIds.put(R.id.layoutAddressDetail, 7);
      sViewsWithIds.put(R.id.layoutName, 8);
      sViewsWithIds.put(R.id.addressPersonName, 9);
      sViewsWithIds.put(R.id.tvDefaultAddress, 10);
      sViewsWithIds.put(R.id.addressDetails, 11);
      sViewsWithIds.put(R.id.addressLandmark, 12);
      sViewsWithIds.put(R.id.addressPhone, 13);
      sViewsWithIds.put(R.id.addressEmail, 14);
      sViewsWithIds.put(R.id.addressSeperator, 15);
      sViewsWithIds.put(R.id.layoutExpectedDeliveryDate, 16);
      sViewsWithIds.put(R.id.txt_expected_delivery_date, 17);
      sViewsWithIds.put(R.id.txt_expected_delivery_date_value, 18);
      sViewsWithIds.put(R.id.bottomContainerView, 19);
      sViewsWithIds.put(R.id.txtPlaceOrder, 20);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentVerticalCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings visits root once and returns the filled array for the private constructor.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentVerticalCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves the single observed slot used for zeroPayableBinding.
      // Slots 1 to 20 each appear exactly once. Many arguments share the type TextView, so a
      // reordered slot still compiles but binds the wrong view.
      super(bindingComponent, root, 1
          , (android.widget.TextView) bindings[11]
          , (android.widget.TextView) bindings[14]
          , (android.widget.TextView) bindings[12]
          , (android.widget.TextView) bindings[9]
          , (android.widget.TextView) bindings[13]
          , (android.view.View) bindings[15]
          , (androidx.fragment.app.FragmentContainerView) bindings[19]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
          , (android.widget.LinearLayout) bindings[7]
          , (android.widget.LinearLayout) bindings[16]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
          , (androidx.core.widget.NestedScrollView) bindings[2]
          , (android.widget.TextView) bindings[10]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[17]
          , (android.widget.TextView) bindings[18]
          , (android.widget.TextView) bindings[20]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[5]
          , (com.ixdaro.ecommerce.databinding.FragmentZeroPayableBinding) bindings[1]
          );
      // Slot 0 holds the root ConstraintLayout; the tag mapBindings used to find it is cleared,
      // and the view is kept privately.
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      // zeroPayableBinding was assigned from slot 1 by the parent constructor, so it can be linked
      // as a child here.
      setContainedBinding(this.zeroPayableBinding);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x2 sits above the child bit 0x1 and means rebind everything.
          mDirtyFlags = 0x2L;
      }
      // The child is invalidated too, so the executeBindingsOn call in executeBindings finds it
      // dirty and rebinds it.
      zeroPayableBinding.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (zeroPayableBinding.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localizedIndex, Object variable, int bindingComponentIndex) {
      // Only localizedIndex 0 is watched; any other index returns false and requests nothing.
      switch (localizedIndex) {
          case 0 :
              return onChangeZeroPayableBinding((com.ixdaro.ecommerce.databinding.FragmentZeroPayableBinding) variable, bindingComponentIndex);
      }
      return false;
  }
  private boolean onChangeZeroPayableBinding(FragmentZeroPayableBinding ZeroPayableBinding, int fieldId) {
      // fieldId 0 is data binding's id for all properties. In that case 0x1 is set and true asks
      // the base class for a rebind. For example, a mask of 0x2 becomes 0x3.
      if (fieldId == 0) {
          synchronized(this) {
                mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // The mask is cleared before the child runs, so a change reported during its bind leaves
          // a new bit set for the next pass.
          mDirtyFlags = 0L;
      }
      executeBindingsOn(zeroPayableBinding);
  }

}
