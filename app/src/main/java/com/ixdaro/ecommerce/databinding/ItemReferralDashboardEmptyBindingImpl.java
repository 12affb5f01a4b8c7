/*
 * Concrete binding for the empty referral dashboard item, mapping the root ConstraintLayout and
 * the tvEmpty text view. No variables are bound, so executeBindings only clears the pending flag
 * that invalidateAll set and requestRebind scheduled.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemReferralDashboardEmptyBindingImpl extends ItemReferralDashboardEmptyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the text view and slot 0 the root, hence the array size 2 in the public
        // constructor.
        sViewsWithIds.put(R.id.tvEmpty, 1);
    }

  @NonNull
    private final ConstraintLayout mboundView0;
  /**
   * -1 sets every bit, so the binding reads as pending from the moment it exists.
   */
  private long mDirtyFlags = -1l;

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
      // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
      // across threads.
      synchronized (this) {
            mDirtyFlags = 0;
      }
    }

  public ItemReferralDashboardEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

  private ItemReferralDashboardEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root is taken from slot 0, and its mapping tag is cleared before setRootTag links
        // this binding to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
      invalidateAll();
    }

  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
