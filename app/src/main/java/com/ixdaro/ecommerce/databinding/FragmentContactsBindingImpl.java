/*
 * Fills the contacts layout bindings. mapBindings walks the view tree into an eleven-slot array:
 * slot 0 is the RelativeLayout root, slot 1 the included progress view, and slots 2 to 10 the
 * views listed in the id table. The private constructor casts those slots into the parent in a
 * fixed order, keeps the include privately, tags the root and calls invalidateAll. No variables or
 * observed fields are bound, so executeBindings only clears the dirty flag and runs the include's
 * pending bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the root plus the include plus nine id-mapped views. Adding a mapped view means
        // raising both this count and the number passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRoot, 2);
        sViewsWithIds.put(R.id.llbtmlayout, 3);
        sViewsWithIds.put(R.id.btnReferContacts, 4);
        sViewsWithIds.put(R.id.tv_not_charged, 5);
        sViewsWithIds.put(R.id.tvContacts, 6);
        sViewsWithIds.put(R.id.cbAllContactsSelection, 7);
        sViewsWithIds.put(R.id.cvSearch, 8);
        sViewsWithIds.put(R.id.svSearch, 9);
        // Each value is the slot the view lands in; the constructor reads slot 10 as the
        // RecyclerView and slot 9 as the SearchView. Changing a number here requires changing the
        // matching cast.
        sViewsWithIds.put(R.id.rvContacts, 10);
    }
    // views
    @Nullable
    private final ProgressViewCenterBinding progressViewCenter;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slots 4, 7,
        // 8, 3, 2, 10, 9, 6, 5. For example, the button comes from slot 4 and the last TextView
        // from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.progressViewCenter = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1];
        this.setContainedBinding(progressViewCenter);
        // Slot 0 is the root itself, typed as RelativeLayout to match the layout's outer view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after progressViewCenter is assigned, since it also invalidates the include; it
        // leaves the flags at 0x1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before running the include means a change arriving during binding
            // sets a fresh bit, which the next pass picks up.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the include guards its own flags.
        if (progressViewCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        progressViewCenter.invalidateAll();
            requestRebind();
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
