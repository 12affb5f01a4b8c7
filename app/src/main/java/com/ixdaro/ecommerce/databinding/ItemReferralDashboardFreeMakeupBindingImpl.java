/*
 * Concrete binding for the referral dashboard row: it maps the root ConstraintLayout and nine
 * child views by id into a ten-slot array and passes them to the base constructor. With no
 * variables or expressions, executeBindings only clears the dirty flags. The binding therefore
 * only locates views and follows the rebind cycle of ViewDataBinding.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemReferralDashboardFreeMakeupBindingImpl extends ItemReferralDashboardFreeMakeupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 hold the children, including the two guidelines at 7 and 8; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReferralName, 1);
        sViewsWithIds.put(R.id.tvRegisteredDate, 2);
        sViewsWithIds.put(R.id.tvPurchasedDate, 3);
        sViewsWithIds.put(R.id.tvUseCode, 4);
        sViewsWithIds.put(R.id.tvCode, 5);
        sViewsWithIds.put(R.id.tvDiscountAmount, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.btnCopy, 9);
    }

  @NonNull
    private final ConstraintLayout mboundView0;
  /**
   * Starts fully set; invalidateAll replaces it with 0x1 and executeBindings with 0.
   */
  private long mDirtyFlags = -1l;

  public ItemReferralDashboardFreeMakeupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // Size 10 matches slot 0 plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

  @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
    protected void executeBindings() {
      synchronized (this) {
            mDirtyFlags = 0;
      }
    }

  private ItemReferralDashboardFreeMakeupBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
        // Views are passed in base-constructor order, not slot order: button 9, guidelines 7 and
        // 8, then code 5, discountAmount 6, purchasedDate 3, referralName 1, registeredDate 2,
        // useCode 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
      // Comes last, so the first pending pass starts only after every field is assigned.
      invalidateAll();
    }

  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
