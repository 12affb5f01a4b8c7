/*
 * Builds the banner binding over an existing view hierarchy. mapBindings walks the hierarchy once
 * and fills a six-slot array: slot 0 is the root and slots 1 to 5 are the views whose ids are
 * registered in sViewsWithIds. The private constructor then casts those slots into the superclass
 * fields. The layout has no variables or observed fields, so dirtyFlags only records whether a
 * requested rebind is still outstanding: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ItemMultimediaSingleBannerBindingImpl extends ItemMultimediaSingleBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.mYtPlayerView, 1);
        sViewsWithIds.put(R.id.mPlayerView, 2);
        sViewsWithIds.put(R.id.imgvw_banner, 3);
        sViewsWithIds.put(R.id.imgvwPlayVideo, 4);
        sViewsWithIds.put(R.id.countDownCustomView, 5);
    }

    public ItemMultimediaSingleBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: the root plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMultimediaSingleBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CountdownTimerWithCustomLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (PlayerView) bindings[2]
            , (YouTubePlayerView) bindings[1]
            );
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty and schedules a rebind, so hasPendingBindings is true
        // until executeBindings runs.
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
        // Returns true for every id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing is enough, since callers only check for zero
                // versus non-zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock; there are no expressions to evaluate, so views keep
        // what the layout set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // False means no field change ever triggers a rebind.
        return false;
    }
}
