/*
 * Builds the multiple-videos binding over an inflated view. mapBindings fills a four-slot array,
 * with the root in slot 0 and the three id-registered views after it. The private constructor
 * casts each slot to its widget type for the superclass. Because the layout has no variables, the
 * binding cycle reduces to one flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

import me.relex.circleindicator.CircleIndicator;

public class ItemMultipleVideosBindingImpl extends ItemMultipleVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.tvGroomed, 1);
        sViewsWithIds.put(R.id.flVideos, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    public ItemMultipleVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers slot 0 for the root plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMultipleVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (CircleIndicator) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts in the pending state, so the first frame after construction runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so a single bit suffices.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps the flag and hasPendingBindings
            // consistent across threads.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
