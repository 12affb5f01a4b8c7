/*
 * Concrete binding for the pregnant life-stage form, with a ConstraintLayout root that directly
 * contains an included progress_view_center layout. The constructor maps ten slots, hands the
 * children to the superclass, clears the root's tag and registers the include as a contained
 * binding, then invalidates. The dirty flags are shared with the child: invalidation and pending
 * checks cascade into progressView, a change notification from it sets bit 0x1, and
 * executeBindings clears the flags and always rebinds the child.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class FragmentLifestagePregnantBindingImpl extends FragmentLifestagePregnantBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so everything is pending. Bit 0x1 marks a change from progressView and bit 0x2
     * marks a full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        // There are 10 slots. The include sits directly under the root (slot 0), and its binding
        // takes slot 1, which becomes progressView.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(
                0, new String[]{"progress_view_center"},
                new int[]{1},
                new int[]{R.layout.progress_view_center}
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.iv_image, 3);
        VIEW_IDS.put(R.id.tv_title, 4);
        VIEW_IDS.put(R.id.tv_subtitle, 5);
        VIEW_IDS.put(R.id.tv_weeks_pregnant, 6);
        VIEW_IDS.put(R.id.sb_weeks_pregnant, 7);
        VIEW_IDS.put(R.id.tv_max_weeks, 8);
        VIEW_IDS.put(R.id.btn_submit, 9);
    }

    public FragmentLifestagePregnantBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 10 is the highest slot (9, btn_submit) plus one.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private FragmentLifestagePregnantBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order decides the fields: 7 goes to weeksSlider, 8 to maxWeeksText and 6 to
        // weeksPregnantText.
        super(bindingComponent, root, 1, (Button) bindings[9], (ImageView) bindings[2],
                (ImageView) bindings[3], (ProgressViewCenterBinding) bindings[1],
                (Slider) bindings[7], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links progressView to this binding as its parent, so the include is rebound through this
        // one.
        setContainedBinding(this.progressView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the value to 2 replaces any earlier bits with the invalidate-all bit.
            this.dirtyFlags = 2L;
        }
        // Invalidates the include so both bindings rebind together.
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
        // A pending rebind in the include alone keeps this binding pending, because its
        // executeBindings drives the child.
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
        // Only BR._all, which means every property changed, sets bit 0x1 and returns true to
        // request a rebind. Any other field id returns false and changes nothing.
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
            // Local field 0 is the included progressView, the only reserved slot.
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
        // Runs unconditionally. For example, if the flags held 0x1 after a child notice, they are
        // now 0 and the child rebinds here.
        ViewDataBinding.executeBindingsOn(this.progressView);
    }
}
