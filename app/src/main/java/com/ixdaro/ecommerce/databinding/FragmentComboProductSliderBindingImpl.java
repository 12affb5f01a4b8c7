/*
 * Builds the combo product slider binding from an inflated tree that includes
 * progress_view_center. mapBindings fills fourteen slots: the root in slot 0, the included binding
 * in slot 1, and slots 2 to 13 from idIndexMap. The constructor passes the views to the parent and
 * keeps the included binding as a child. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding first and then on the child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentComboProductSliderBindingImpl extends FragmentComboProductSliderBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray idIndexMap;

  static {
    // Fourteen matches the array size in the public constructor. The include is declared on slot
    // 0, the root, and its binding lands in slot 1.
    includedLayouts = new IncludedLayouts(14);
    includedLayouts.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1},
        new int[]{R.layout.progress_view_center});
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.btnAddToBag, 2);
    idIndexMap.put(R.id.ivPlus, 3);
    idIndexMap.put(R.id.cvParentProduct, 4);
    idIndexMap.put(R.id.ivParentProduct, 5);
    idIndexMap.put(R.id.tvParentProductName, 6);
    idIndexMap.put(R.id.tvParentProductDescription, 7);
    idIndexMap.put(R.id.tvParentProductOfferedPrice, 8);
    idIndexMap.put(R.id.tvParentProductMRP, 9);
    idIndexMap.put(R.id.tvComboProductOfferedPrice, 10);
    idIndexMap.put(R.id.tvComboProductMRP, 11);
    idIndexMap.put(R.id.tvHeader, 12);
    idIndexMap.put(R.id.rvComboProduct, 13);
  }

  private long mDirtyFlags = -1L;
  @Nullable
  private final ProgressViewCenterBinding progressViewCenter;

  public FragmentComboProductSliderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 14 is the highest slot, 13, plus one.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, idIndexMap));
  }

  private FragmentComboProductSliderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root ConstraintLayout from slot 0 is passed as a view argument, so the parent stores it
    // in its public rootLayout field.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
    );
    // Uses the inherited rootLayout field, which is set only once super has returned.
    this.rootLayout.setTag(null);
    this.progressViewCenter = (ProgressViewCenterBinding) bindings[1];
    // Links the included binding so its rebind requests are routed through this binding.
    setContainedBinding(this.progressViewCenter);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    progressViewCenter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean local flag is not enough: pending work in the included layout also counts.
    if (progressViewCenter.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Clears the local flag, then runs the child's pending bindings, since there is nothing local
    // to apply.
    ViewDataBinding.executeBindingsOn(progressViewCenter);
  }

}
