/*
 * Binds the force-update screen, whose RelativeLayout root includes app_bar_with_scroll and holds
 * the update button, an image and two texts. mapBindings fills a six-slot array from the include
 * table (slot 1) and the id table (slots 2 to 5), and the private constructor hands each slot to
 * the superclass. The included app bar is the one observed field and sets bit 0 of mDirtyFlags,
 * while bit 1 means a full rebind. All binding work is forwarded to the included layout.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ActivityForceUpdateBindingImpl extends ActivityForceUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Parent index 0, the root, includes app_bar_with_scroll, and its binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_with_scroll"},
            new int[] {1},
            new int[] {R.layout.app_bar_with_scroll});
        sViewsWithIds = new SparseIntArray();
        // Slot mapping used by the constructor: 2 is the button, 3 the image, 4 the
        // enhanced-features text and 5 the description text.
        sViewsWithIds.put(R.id.updateNowButton, 2);
        sViewsWithIds.put(R.id.forceUpdateImageView, 3);
        sViewsWithIds.put(R.id.enhancedFeaturesTextView, 4);
        sViewsWithIds.put(R.id.tv_update_desc, 5);
    }

    public ActivityForceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the include at 1 and the views with ids at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the included app bar, which is handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.ixdaro.ecommerce.databinding.AppBarWithScrollBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            );
        // Here the root is a public superclass field taken from slot 0. Its mapping tag is cleared
        // through that field, and setRootTag later marks it with this binding.
        this.rootLayout.setTag(null);
        // Links the include so its rebind requests are routed through this binding.
        setContainedBinding(this.appBarWithScroll);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and 0x1 is kept for changes from the included app
                // bar.
                mDirtyFlags = 0x2L;
        }
        appBarWithScroll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included app bar also makes this return true.
        if (appBarWithScroll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarWithScroll((com.ixdaro.ecommerce.databinding.AppBarWithScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarWithScroll(AppBarWithScrollBinding AppBarWithScroll, int fieldId) {
        // Only field id 0 from the include sets bit 0. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before delegating, so changes during the child's
            // bind mark the flags again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(appBarWithScroll);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
