/*
 * Binds the skin preferences screen layout. At construction, mapBindings walks the inflated view
 * tree once and fills twelve slots by the tables built in the static block. The typed views and
 * the two included child bindings are then handed to the parent class. A long of dirty bits
 * records pending work: changes from the success layout and the progress view set bits 0 and 1,
 * and invalidateAll sets bit 2. executeBindings clears the bits and runs both child bindings, and
 * setVariable accepts no variable.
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

public class ActivitySkinPreferencesBindingImpl extends ActivitySkinPreferencesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Registers the two included layouts under the root view at index 0, putting their
        // bindings at slots 9 and 10. The three arrays line up by position, so names, slots and
        // layout ids must be kept in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_pref_set_success", "progress_view_center"},
            new int[] {9, 10},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_pref_set_success,
                com.ixdaro.ecommerce.R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnNext, 1);
        sViewsWithIds.put(R.id.disableButtonLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.layoutBottomButton, 4);
        sViewsWithIds.put(R.id.mainSkinPrefLayout, 5);
        sViewsWithIds.put(R.id.skinPrefViewpager, 6);
        sViewsWithIds.put(R.id.txtNext, 7);
        sViewsWithIds.put(R.id.txtSkip, 8);
        // The indicator takes slot 11 because slots 9 and 10 are held by the included layouts, so
        // the id slots skip over them.
        sViewsWithIds.put(R.id.skinPrefIndicator, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySkinPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the array size, one more than the highest slot used (11). mapBindings stores
        // each view found by id or include at its slot, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySkinPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.ixdaro.ecommerce.databinding.LayoutPrefSetSuccessBinding) bindings[9]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[10]
            , (com.ixdaro.ecommerce.common.utility.Indicator) bindings[11]
            );
        // Makes this binding the container of each included binding, so their changes come back
        // through onFieldChange.
        setContainedBinding(this.progressDialog);
        setContainedBinding(this.layoutPrefSetSuccess);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: setting only 0x4 drops bits 0x1 and 0x2. The child
        // bindings are invalidated directly below instead.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutPrefSetSuccess.invalidateAll();
        progressDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock; the children are asked
            // only if nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPrefSetSuccess.hasPendingBindings()) {
            return true;
        }
        if (progressDialog.hasPendingBindings()) {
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
        progressDialog.setLifecycleOwner(lifecycleOwner);
        layoutPrefSetSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the success layout and 1 is the progress view. Any other id returns
        // false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 1 :
                return onChangeProgressDialog((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
            case 0 :
                return onChangeLayoutPrefSetSuccess((com.ixdaro.ecommerce.databinding.LayoutPrefSetSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPrefSetSuccess(com.ixdaro.ecommerce.databinding.LayoutPrefSetSuccessBinding LayoutPrefSetSuccess, int fieldId) {
        // Only a whole-binding change (BR._all) sets a bit. For example, with flags at 0 this sets
        // 0x1 and returns true; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressDialog(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A change that arrives while the child
        // bindings run sets fresh bits and so causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressDialog);
        executeBindingsOn(layoutPrefSetSuccess);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: layoutPrefSetSuccess
        flag 1: progressDialog
        flag 2: null
    flag mapping end*/
    //end
}
