/*
 * Concrete binding for the skin analyser screen that maps a NestedScrollView root and five
 * id-tagged views into six slots. The root is kept privately as mboundView0, and the rest go to
 * the parent as typed fields. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only clears it, because nothing is bound to variables.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentSkinAnalyserBindingImpl extends FragmentSkinAnalyserBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the five ids take slots 1 to 5 in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBannerSkinAnalyser, 1);
        sViewsWithIds.put(R.id.btnStartAnalyser, 2);
        sViewsWithIds.put(R.id.tvHowItWorks, 3);
        sViewsWithIds.put(R.id.ivHowItWorks, 4);
        sViewsWithIds.put(R.id.btnStartAnalyser2, 5);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSkinAnalyserBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the scroll view root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSkinAnalyserBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Indexes come from the id map. For example, btnStartAnalyser at slot 2 becomes
        // startButton, and btnStartAnalyser2 at slot 5 becomes startButton2.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root is held privately because the parent has no field for it. Its tag is cleared
        // before the root is tagged with this binding.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 alone marks pending work; hasPendingBindings tests for any non-zero value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observable is registered, so no change is ever
        // reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass; nothing in the views depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
