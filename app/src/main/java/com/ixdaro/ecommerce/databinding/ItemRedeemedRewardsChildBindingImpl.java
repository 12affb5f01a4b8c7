/*
 * Concrete binding for the redeemed-rewards child layout: it maps four child views by id and the
 * root ConstraintLayout, then runs the standard dirty-flag cycle. With no variables or
 * expressions, executeBindings has nothing to write and only resets the flags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemRedeemedRewardsChildBindingImpl extends ItemRedeemedRewardsChildBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 4; the root takes slot 0, and mapBindings is sized 5 to fit them
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAppLogo, 1);
        sViewsWithIds.put(R.id.tvTopText, 2);
        sViewsWithIds.put(R.id.tvBottomText, 3);
        sViewsWithIds.put(R.id.btnPlaceOrder, 4);
    }

  @NonNull
    private final ConstraintLayout mboundView0;
  /**
   * All bits are set at construction, so a binding is reported pending before invalidateAll
   * narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1l;

  public ItemRedeemedRewardsChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

  private ItemRedeemedRewardsChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        // Base fields are filled by slot: placeOrderButton 4, appLogo 1, bottomText 3, topText 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
      // Schedules the first pass; until it runs, hasPendingBindings stays true.
      invalidateAll();
    }

  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
