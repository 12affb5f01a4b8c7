/*
 * Concrete binding for the parent life-stage form, with a NestedScrollView root, an inner
 * ConstraintLayout and an included progress_view_center layout. The constructor maps eleven slots,
 * hands the children to the superclass, clears the two containers' tags, and registers the include
 * as a contained binding before invalidating. The dirty flags are shared with the child binding.
 * Invalidation and pending checks cascade into progressView, a change notification from it sets
 * bit 0x1, and executeBindings clears the flags and always rebinds the child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class FragmentLifestageParentBindingImpl extends FragmentLifestageParentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final NestedScrollView rootScroll;

    /**
     * Starts at -1 so everything is pending. Bit 0x1 records a change reported by progressView and
     * bit 0x2 records a full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        // There are 11 slots. The include is declared under the view in slot 1 (contentLayout),
        // and its binding is stored in slot 2, which becomes progressView.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(
                1, new String[]{"progress_view_center"},
                new int[]{2},
                new int[]{R.layout.progress_view_center}
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_back, 3);
        VIEW_IDS.put(R.id.iv_image, 4);
        VIEW_IDS.put(R.id.tv_title, 5);
        VIEW_IDS.put(R.id.tv_subtitle, 6);
        VIEW_IDS.put(R.id.tv_baby_dob, 7);
        VIEW_IDS.put(R.id.et_baby_name, 8);
        VIEW_IDS.put(R.id.tv_baby_gender, 9);
        VIEW_IDS.put(R.id.btn_submit, 10);
    }

    public FragmentLifestageParentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 11 is the highest slot (10, btn_submit) plus one.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private FragmentLifestageParentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 reserves the observer slot used by the included binding.
        super(bindingComponent, root, 1, (Button) bindings[10], (EditText) bindings[8],
                (ImageView) bindings[3], (ImageView) bindings[4],
                (ProgressViewCenterBinding) bindings[2], (EditText) bindings[7],
                (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5]);
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Links progressView to this binding as its parent, so its rebinds are driven from here.
        setContainedBinding(this.progressView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 sits above the child-change bit 0x1, so a full invalidation stays distinct
            // from a child notification.
            this.dirtyFlags = 2L;
        }
        // Invalidates the include as well, so it is rebound with this binding.
        this.progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending rebind inside the include alone also counts, because only this binding's
        // executeBindings runs it.
        if (this.progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private boolean onProgressViewChanged(ProgressViewCenterBinding viewModel, int fieldId) {
        // BR._all means the child reports every property as changed. Only then is bit 0x1 set and
        // true returned, which asks the framework to rebind. Any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included progressView, the one slot reserved in the
            // constructor. Any other id returns false.
            case 0 :
                return onProgressViewChanged((ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs on every pass whatever the bits were. For example, after a child notice sets 0x1,
        // the flags drop to 0 here and the child is rebound.
        ViewDataBinding.executeBindingsOn(this.progressView);
    }
}
