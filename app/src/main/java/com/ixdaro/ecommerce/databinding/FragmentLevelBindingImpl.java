/*
 * Concrete binding for the level layout, whose root is a CardView. The constructor resolves the
 * root and seven child views into an eight-slot array through VIEW_IDS, passes them by slot to the
 * superclass, clears the root's tag and schedules a first rebind. A dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view, because no variables or observed fields exist (local field count 0).
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentLevelBindingImpl extends FragmentLevelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imgLevel, 1);
        VIEW_IDS.put(R.id.tvAbout, 2);
        VIEW_IDS.put(R.id.imgTick, 3);
        VIEW_IDS.put(R.id.llSeekBar, 4);
        VIEW_IDS.put(R.id.seekbarProgress, 5);
        VIEW_IDS.put(R.id.tvSales, 6);
        VIEW_IDS.put(R.id.tvDescription, 7);
    }

    @NonNull
    private final CardView mboundView0;

    /**
     * Starts at -1, with all bits set, so a binding is pending from creation. The constructor's
     * invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLevelBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private FragmentLevelBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order must match the superclass parameters: slot 2 (tvAbout) fills aboutText
        // and slot 5 (seekbarProgress) fills progressSeekBar.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3],
                (ConstraintLayout) bindings[4], (SeekBar) bindings[5], (TextView) bindings[2],
                (TextView) bindings[7], (TextView) bindings[6]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock its writers take, so a value set on another thread
        // is visible here.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
            this.mDirtyFlags = 0L;
        }
    }
}
