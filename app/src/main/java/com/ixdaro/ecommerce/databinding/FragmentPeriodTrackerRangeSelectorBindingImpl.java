/*
 * Connects the range-selector layout's views to its binding: mapBindings fills a three-slot array
 * (root LinearLayout at 0, number picker at 1, included dashboard binding at 2), and the private
 * constructor passes slots 1 and 2 up to the parent fields. The layout has no variables, so every
 * method here only keeps the included questionLayout in step. It forwards invalidation, pending
 * checks, the lifecycle owner and execution to that binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class FragmentPeriodTrackerRangeSelectorBindingImpl extends FragmentPeriodTrackerRangeSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The dashboard layout is included inside the root view (index 0), and its binding goes to
        // slot 2 of the three-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_dialog_dashboard"},
            new int[] {2},
            new int[] {com.ixdaro.ecommerce.R.layout.fragment_dialog_dashboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberPicker, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPeriodTrackerRangeSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPeriodTrackerRangeSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the included questionLayout, which onFieldChange sees
        // as id 0.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.ptscreens.questionnaire.rangeselector.PostfixNumberPicker) bindings[1]
            , (com.ixdaro.ecommerce.databinding.FragmentDialogDashboardBinding) bindings[2]
            );
        setContainedBinding(this.questionLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (flag 1 in the mapping below). After construction mDirtyFlags is
                // 0x2, so hasPendingBindings returns true until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        questionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (questionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        questionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionLayout((com.ixdaro.ecommerce.databinding.FragmentDialogDashboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionLayout(com.ixdaro.ecommerce.databinding.FragmentDialogDashboardBinding QuestionLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0, and returning true makes the base class
        // schedule a rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under one lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(questionLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: questionLayout
        flag 1: null
    flag mapping end*/
    //end
}
