/*
 * Binds the G3 cart layout together with one nested free-shipping footer binding, and keeps the
 * footer in step. invalidateAll, hasPendingBindings and executeBindings each handle this binding's
 * own flag first, then forward to the footer. The constructor maps 11 slots and registers the
 * footer as a contained binding before the first invalidation.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentG3CartBindingImpl extends FragmentG3CartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final android.util.SparseIntArray viewIds;
  static {
    // Sized to the 11 slots. The include sits inside the view at slot 1 (contentLayout), and its
    // binding goes into slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    includedLayouts.setIncludes(1, 
            new String[] {"layout_free_shipping_footer"},
            new int[] {2},
            new int[] {R.layout.layout_free_shipping_footer});
    // These ids fill slots 3 to 10. Slots 0 to 2 are the root, contentLayout and the footer
    // binding.
    viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.flWidget, 3);
    viewIds.put(R.id.rvG3Cart, 4);
    viewIds.put(R.id.tvTotalOfferPrice, 5);
    viewIds.put(R.id.tvTotalPrice, 6);
    viewIds.put(R.id.txtViewDetails, 7);
    viewIds.put(R.id.guideline_half, 8);
    viewIds.put(R.id.btnOrder, 9);
    viewIds.put(R.id.cartViews, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
  @Nullable
  private final com.ixdaro.ecommerce.databinding.LayoutFreeShippingFooterBinding freeShippingFooter;

  public FragmentG3CartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, the RecyclerView with R.id.rvG3Cart lands in slot 4 and is passed as the
    // rvG3Cart argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
  }
  private FragmentG3CartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.contentLayout.setTag(null);
    this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootConstraintLayout.setTag(null);
    // Slot 2 holds a binding object rather than a View; mapBindings builds it from the
    // includedLayouts entry.
    this.freeShippingFooter = (com.ixdaro.ecommerce.databinding.LayoutFreeShippingFooterBinding) bindings[2];
    // Registers this binding as the footer's container, so the footer's rebind requests are routed
    // through this binding.
    setContainedBinding(this.freeShippingFooter);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The footer is invalidated as well, so a full refresh also reaches the nested layout.
    freeShippingFooter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the footer counts too, so this returns true if either binding has work.
    if (freeShippingFooter.hasPendingBindings()) {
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // Runs the footer's pending bindings in the same pass, after this binding's flag is cleared.
    executeBindingsOn(freeShippingFooter);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The watched-field count is 0, so no local field id is ever routed here.
    return false;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
