/*
 * Binds the contestant details layout to its abstract binding class. A static table gives each of
 * nineteen views with an id a fixed slot, and mapBindings fills a twenty-slot array from the root
 * view. The private constructor then casts each slot to the view type the superclass expects. The
 * layout has no variables and no observed fields, so a rebind pass only clears the dirty flags
 * that invalidateAll sets.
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

public class FragmentContestantDetailsBindingImpl extends FragmentContestantDetailsBinding  {

    /**
     * Stays null because this layout includes no other layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. These indexes must match the ones
        // the private constructor casts, or a view would be handed to the wrong typed field and
        // fail with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnShareProfile, 1);
        sViewsWithIds.put(R.id.clContestantDetail, 2);
        sViewsWithIds.put(R.id.ivBadgePosition, 3);
        sViewsWithIds.put(R.id.ivPic, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.tvBadgePosition, 6);
        sViewsWithIds.put(R.id.tvBio, 7);
        sViewsWithIds.put(R.id.tvBioVal, 8);
        sViewsWithIds.put(R.id.tvBorn, 9);
        sViewsWithIds.put(R.id.tvBornVal, 10);
        sViewsWithIds.put(R.id.tvEducation, 11);
        sViewsWithIds.put(R.id.tvEducationVal, 12);
        sViewsWithIds.put(R.id.tvOccupation, 13);
        sViewsWithIds.put(R.id.tvOccupationVal, 14);
        sViewsWithIds.put(R.id.vwSeparator, 15);
        sViewsWithIds.put(R.id.vwSeparatorBorn, 16);
        sViewsWithIds.put(R.id.vwSeparatorEducation, 17);
        sViewsWithIds.put(R.id.vwSeparatorOccupation, 18);
        sViewsWithIds.put(R.id.positionText, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentContestantDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots are needed: index 0 for the root LinearLayout, which has no id entry, plus
        // indexes 1 to 19 for the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentContestantDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are observed here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root view of the layout; the abstract class has no public field for it, so
        // it is kept privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that binding the same view again can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag, which the mapping below lists with no variable, so the next pass
        // has work pending.
        synchronized(this) {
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
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: null
    flag mapping end*/
    //end
}
