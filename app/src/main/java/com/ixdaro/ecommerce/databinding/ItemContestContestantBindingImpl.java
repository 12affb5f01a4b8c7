/*
 * Binds the item_contest_contestant layout and shows the contestant's full name in a TextView that
 * has no id. Four views found by id are handed to the base class, while the root and the name
 * TextView are kept here. setContestant stores the model, sets dirty bit 0x1 and schedules a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes the flags under the lock and, when
 * either bit is set, rebuilds the name and writes it to the TextView.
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

public class ItemContestContestantBindingImpl extends ItemContestContestantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 4 place the views found by id into the bindings array in the order the base
        // constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contestantSelectedBorder, 1);
        sViewsWithIds.put(R.id.contestantSelectedImage, 2);
        sViewsWithIds.put(R.id.ivContestant, 3);
        sViewsWithIds.put(R.id.u, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemContestContestantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested: the root at 0, the four id views at 1 to 4, and the tagged name
        // TextView at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContestContestantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit. It also passes the 0x3 test in
                // executeBindings, so the name is written at least once after construction.
                mDirtyFlags = 0x2L;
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
        // BR.contestant is the only accepted id. The value is cast to ContestantListModel, so an
        // object of another type throws ClassCastException.
        if (BR.contestant == variableId) {
            setContestant((com.ixdaro.ecommerce.v2.contest.ContestantListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContestant(@Nullable com.ixdaro.ecommerce.v2.contest.ContestantListModel Contestant) {
        this.mContestant = Contestant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the contestant property changed. The views
        // themselves update later, in executeBindings.
        notifyPropertyChanged(BR.contestant);
        super.requestRebind();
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
        com.ixdaro.ecommerce.v2.contest.ContestantListModel contestant = mContestant;
        java.lang.String contestantName = null;

        // 0x3 covers a new contestant (0x1) or a full invalidate (0x2). For example, first name
        // Ana and last name Lee give "Ana Lee". A null contestant writes null, which empties the
        // text, and a null name part shows as the word null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (contestant != null) {
                    contestantName = contestant.getFirstName() + " " + contestant.getLastName();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, contestantName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: contestant
        flag 1: null
    flag mapping end*/
    //end
}
