/*
 * Binds the skin analyser result layout, which has a root LinearLayout, sixteen views found by id
 * and one included skin-scale layout. Construction maps the inflated tree into an 18-slot array,
 * passes the typed entries to the parent class, links the included binding and then invalidates
 * everything. A single dirty-flag word, guarded by this object's lock, records whether a rebind is
 * due; invalidateAll, onFieldChange and executeBindings all read or write it. No variables are
 * bound, so a rebind pass only forwards to the included binding.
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

public class FragmentSkinAnalyserResultBindingImpl extends FragmentSkinAnalyserResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 11 of the 18-slot array is filled by the included item_skin_scale layout, which is
        // found under the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"item_skin_scale"},
            new int[] {11},
            new int[] {com.ixdaro.ecommerce.R.layout.item_skin_scale});
        // Maps each view id to its slot in the bindings array. Slots 1 to 10 and 12 to 17 come
        // from here, which leaves slot 0 for the root and slot 11 for the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.headerImage, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.secondImage, 5);
        sViewsWithIds.put(R.id.thirdImage, 6);
        sViewsWithIds.put(R.id.resultsRecyclerView, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.subtitleText, 9);
        sViewsWithIds.put(R.id.descriptionText, 10);
        sViewsWithIds.put(R.id.valueText1, 12);
        sViewsWithIds.put(R.id.valueText2, 13);
        sViewsWithIds.put(R.id.valueText3, 14);
        sViewsWithIds.put(R.id.valueText4, 15);
        sViewsWithIds.put(R.id.indexText1, 16);
        sViewsWithIds.put(R.id.skinIndexLayout, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSkinAnalyserResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 18-element array that the
        // private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSkinAnalyserResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local fields; the included binding is field 0 in onFieldChange.
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.ixdaro.ecommerce.databinding.ItemSkinScaleBinding) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Marks the included binding as contained by this one, so it is rebound through this
        // binding.
        setContainedBinding(this.skinScaleBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is bit 1, the bit for the layout as a whole,
                // so any child bit already set is dropped.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        skinScaleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock; the included binding is
        // asked only when they are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skinScaleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // This layout has no variables, so every id is rejected with false.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle as this one.
        skinScaleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included skin-scale binding, is handled; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSkinScaleBinding((com.ixdaro.ecommerce.databinding.ItemSkinScaleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinScaleBinding(com.ixdaro.ecommerce.databinding.ItemSkinScaleBinding SkinScaleBinding, int fieldId) {
        // Only a whole-object change counts. For example, with flags at 0, a BR._all change sets
        // them to 0x1 and returns true, while any other field id leaves them untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending work in the included binding; this layout has no bound expressions of
        // its own.
        executeBindingsOn(skinScaleBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: skinScaleBinding
        flag 1: null
    flag mapping end*/
    //end
}
