/*
 * Concrete binding for the manage payment method layout, which binds no variables of its own but
 * owns one included binding, the centred progress view. Construction maps eight view slots,
 * attaches the included binding as a contained child, tags the root and invalidates everything.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's dirtyFlags and
 * then forward to that child, so the child is rebound along with the parent.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentManagePaymentMethodBindingImpl extends FragmentManagePaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 records a change in the included progress view and bit 0x2 a full invalidation. The
     * starting value of -1 sets all bits until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root ConstraintLayout, whose include puts the progress_view_center binding
        // in slot 1. The id map fills slots 2 to 7, matching the casts in the private constructor.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1},
                new int[]{R.layout.progress_view_center});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guidelineStart, 2);
        viewIdMap.put(R.id.guidelineEnd, 3);
        viewIdMap.put(R.id.rvPaymentMethods, 4);
        viewIdMap.put(R.id.ivNoSavedCardAvailable, 5);
        viewIdMap.put(R.id.tvNoSavedCardAvailable, 6);
        viewIdMap.put(R.id.groupNoSavedCardAvailable, 7);
    }

    public FragmentManagePaymentMethodBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 8, includedLayouts, viewIdMap));
    }

    // Marks the included progress layout as changed
    private boolean onChangeProgressViewCenter(ProgressViewCenterBinding progressViewCenter, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so a pending rebind in the included progress view
        // also counts as pending here.
        if (progressView.hasPendingBindings()) {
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
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        switch (fieldId) {
            case 0: {
                return onChangeProgressViewCenter((ProgressViewCenterBinding) object, localFieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(progressView);
    }

    /**
     * PRIVATE CONSTRUCTOR
     **/
    private FragmentManagePaymentMethodBindingImpl(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // A local field count of 1 gives the included progress binding a single observed slot,
        // index 0, which onFieldChange dispatches on.
        super(bindingComp, root, 1, (Group) bindings[7], (Guideline) bindings[3], (Guideline) bindings[2],
                (ProgressViewCenterBinding) bindings[1], (AppCompatImageView) bindings[5]
                , (RecyclerView) bindings[4], (TextView) bindings[6]);
        setContainedBinding(this.progressView);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
