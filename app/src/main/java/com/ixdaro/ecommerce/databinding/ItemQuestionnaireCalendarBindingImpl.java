/*
 * Concrete binding for the calendar item: it locates the root ConstraintLayout and three child
 * views by id, and keeps a dirty-flag word that only tracks whether a rebind is pending. The
 * layout binds no variables or expressions, so executeBindings writes nothing to the views and
 * only clears the flags. invalidateAll, requestRebind and hasPendingBindings follow the usual
 * ViewDataBinding cycle.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemQuestionnaireCalendarBindingImpl extends ItemQuestionnaireCalendarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 hold the child views; slot 0 holds the root layout, which the private
        // constructor casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month_name, 1);
        sViewsWithIds.put(R.id.rv_week_day_name, 2);
        sViewsWithIds.put(R.id.rv_week_day_value, 3);
    }

  @NonNull
    private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until the
   * first executeBindings clears it.
   */
  private long mDirtyFlags = -1l;

  public ItemQuestionnaireCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // The array size 4 must stay above the highest slot in sViewsWithIds, which is 3, plus the
        // root's slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    protected boolean onFieldChange(
        int localFieldId,
    Object object,
    int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

  @Override
    protected void executeBindings() {
      synchronized (this) {
            mDirtyFlags = 0;
      }
    }

  private ItemQuestionnaireCalendarBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
        // Passes zero observed fields and hands the views to the base fields by slot: weekDayNames
        // 2, weekDayValues 3, monthName 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
      invalidateAll();
    }
}
