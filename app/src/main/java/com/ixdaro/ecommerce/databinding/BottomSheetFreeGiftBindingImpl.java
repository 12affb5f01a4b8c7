/*
 * Binds the free-gift bottom sheet layout. Static tables tell mapBindings where each view sits in
 * a 22-slot array, and the constructor passes those slots to the parent class and registers the
 * included progress layout as a child binding. No variables are held, so a rebind only clears
 * dirty bits and runs the progress child's pending bindings. invalidateAll, hasPendingBindings and
 * executeBindings each also reach the child, so the two refresh together.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class BottomSheetFreeGiftBindingImpl extends BottomSheetFreeGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the layout holding the include, and slot 2 the included
        // progress binding. Slots 3 to 21 hold the nineteen id-mapped views below, so 3 + 19 = 22
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The view in slot 1 contains one include of progress_view_center, and that include's
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"progress_view_center"}, new int[]{2}, new int[]{R.layout.progress_view_center});
        // Each id maps to the array slot that mapBindings fills with that view. These views are
        // found by id, not by binding tag, so the constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgOverridePWP, 3);
        sViewsWithIds.put(R.id.clHeader, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.ivGiftBox, 7);
        sViewsWithIds.put(R.id.clFreeGift, 8);
        sViewsWithIds.put(R.id.ivFreeProduct, 9);
        sViewsWithIds.put(R.id.tvFreeProductName, 10);
        sViewsWithIds.put(R.id.tvGiftDescription, 11);
        sViewsWithIds.put(R.id.tvFree, 12);
        sViewsWithIds.put(R.id.tvFreeProductPrice, 13);
        sViewsWithIds.put(R.id.clProductColorSelection, 14);
        sViewsWithIds.put(R.id.tvFirstLabel, 15);
        sViewsWithIds.put(R.id.tvSelectShade, 16);
        sViewsWithIds.put(R.id.btnViewShades, 17);
        sViewsWithIds.put(R.id.rvShadeFirst, 18);
        sViewsWithIds.put(R.id.holderAddToBag, 19);
        sViewsWithIds.put(R.id.btnSelect, 20);
        sViewsWithIds.put(R.id.btnNoThanks, 21);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    public BottomSheetFreeGiftBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The 22 must match the slot count used in the static tables. mapBindings walks the view
        // tree once and returns the filled array.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 22, sIncludes, sViewsWithIds));
    }
    private BottomSheetFreeGiftBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 1 reserves one observable local field, which holds the included progress binding as
        // local id 0. The casts pick slots in the parent constructor's parameter order, not slot
        // order; for example, the first view argument is slot 21.
        super(_bindingComponent, _root, 1
            , (android.widget.Button) _bindings[21]
            , (android.widget.Button) _bindings[20]
            , (android.widget.Button) _bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[19]
            , (android.widget.ImageView) _bindings[3]
            , (android.widget.ImageView) _bindings[9]
            , (android.widget.ImageView) _bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[1]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) _bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) _bindings[18]
            , (TextView) _bindings[6]
            , (TextView) _bindings[15]
            , (TextView) _bindings[12]
            , (TextView) _bindings[10]
            , (TextView) _bindings[13]
            , (TextView) _bindings[11]
            , (TextView) _bindings[16]
            , (TextView) _bindings[5]
            );
        // Slots 0 and 1 were located by binding tag, so each tag is cleared once its view is
        // captured.
        this.fourthLayout.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) _bindings[0];
        this.rootLayout.setTag(null);
        // Registers the progress binding as a child, so it rebinds and unbinds along with this
        // binding.
        setContainedBinding(this.progressView);
        setRootTag(_root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-invalidated bit, and assigning it replaces the -1 start value.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, and requestRebind then schedules executeBindings.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, even when this binding's own flags are zero.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the progress binding in the single local field slot; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressView, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit and returns true, which requests a rebind. Any other
        // fieldId is ignored.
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
            // The flags are cleared without being read because no view here depends on them. The
            // only work is running the child's pending bindings right away.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.progressView);
    }
    // dirty flag: 0x1 included progress view changed, 0x2 everything invalidated
    private  long mDirtyFlags = -1L; 
}
