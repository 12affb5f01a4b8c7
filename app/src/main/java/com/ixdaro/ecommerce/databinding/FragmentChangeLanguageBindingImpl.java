/*
 * Binds the change-language screen's layout. The constructor maps the inflated view tree into six
 * slots and hands the logo, title, subtitle and language list views to the parent class. It keeps
 * the included progress_view_center binding from slot 1. The layout declares no variables and
 * observes no fields, so the only state is mDirtyFlags: invalidateAll raises it,
 * hasPendingBindings reads it, and executeBindings clears it before passing the work on to the
 * progress binding. Mapping and tagging must finish before the constructor's closing invalidateAll
 * schedules the first bind.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentChangeLanguageBindingImpl extends FragmentChangeLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final ProgressViewCenterBinding mboundView1;
        /**
         * Begins with all bits set; the constructor's invalidateAll overwrites it with 0x1, which
         * is the only flag this class ever raises.
         */
        private long mDirtyFlags = -1L;

    static {
        // Six slots: the root ConstraintLayout in slot 0 includes progress_view_center, whose
        // binding lands in slot 1. Slots 2 to 5 take the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"progress_view_center"},
            new int[] {1}, new int[] {R.layout.progress_view_center});
        final SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivAppLogo, 2);
        viewsWithIds.put(R.id.tvSelectLanguage, 3);
        viewsWithIds.put(R.id.tvSelectLanguageSubtitle, 4);
        viewsWithIds.put(R.id.rvLanguage, 5);
        sViewsWithIds = viewsWithIds;
    }

    public FragmentChangeLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the marker tag the layout puts on the root for binding, now that the root has
        // been mapped to slot 0.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ProgressViewCenterBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (mboundView1.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so a bind pass only runs the included progress
        // binding's pending work.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
