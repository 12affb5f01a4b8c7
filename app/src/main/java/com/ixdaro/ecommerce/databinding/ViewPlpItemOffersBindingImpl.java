/*
 * Matches the offer row's three views inside an inflated tree and passes them to the parent
 * binding in the parent's own parameter order. There are no bound variables, so invalidation and
 * rebinding only set and clear a dirty flag.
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

public class ViewPlpItemOffersBindingImpl extends ViewPlpItemOffersBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots follow layout order, not field order: tvOfferLabel is 1, viewSeparator is 2 and
    // tvFreeGiftLabel is 3.
    ViewPlpItemOffersBindingImpl.viewIdMap.put(R.id.tvOfferLabel, 1);
    ViewPlpItemOffersBindingImpl.viewIdMap.put(R.id.viewSeparator, 2);
    ViewPlpItemOffersBindingImpl.viewIdMap.put(R.id.tvFreeGiftLabel, 3);
  }

  // views

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public ViewPlpItemOffersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private ViewPlpItemOffersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots differ from the parameter order, so the casts reorder them: bindings[3] becomes
    // tvFreeGiftLabel, bindings[1] becomes tvOfferLabel and bindings[2] becomes viewSeparator.
    // Changing either order without the other puts views in the wrong fields, or throws
    // ClassCastException when a view is not a TextView.
    super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[1], (View)bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the marker tag that mapBindings used to find the root. setRootTag then records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.mDirtyFlags != 0L) {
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
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }
}
