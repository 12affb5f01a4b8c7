/*
 * Binds a layout with a LinearLayout root, a ConstraintLayout, an image view, a RecyclerView and
 * an included progress_view_center layout whose binding is held as a child. The child is the only
 * observed local field, with id 0, and a whole-object change to it sets dirty bit 0x1 through
 * onChangeProgressViewCenter. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the child, so the two bindings stay in step. Each method reads
 * and writes mDirtyFlags under the object's lock.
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

public class FragmentContestLeaderboardBindingImpl extends FragmentContestLeaderboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 layoutRoot, 2 ivLeaderboardImage, 3 the included layout and 4
        // rvContestLeaderboard. The include sits directly under the root, which is index 0 in
        // setIncludes, and its binding lands in slot 3, which is why sViewsWithIds skips 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"progress_view_center"},
            new int[] {3},
            new int[] {com.ixdaro.ecommerce.R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRoot, 1);
        sViewsWithIds.put(R.id.ivLeaderboardImage, 2);
        sViewsWithIds.put(R.id.rvContestLeaderboard, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentContestLeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count sets the array length; the cast of bindings[4] below needs at least 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentContestLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, id 0, for the included binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Makes this binding the container of the child, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.progressViewCenter);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to the child (flag 0) and bit 0x2 to this layout (flag 1); a
                // full invalidation sets only 0x2 here and invalidates the child on its own.
                mDirtyFlags = 0x2L;
        }
        progressViewCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (progressViewCenter.hasPendingBindings()) {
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
        // The included layout gets the same lifecycle owner as this one.
        progressViewCenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressViewCenter((com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressViewCenter(com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding ProgressViewCenter, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to one property of the child
        // returns false and marks nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Own flags were cleared above; this runs the child's pending bindings in the same pass,
        // so the included layout is refreshed together with this one.
        executeBindingsOn(progressViewCenter);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: progressViewCenter
        flag 1: null
    flag mapping end*/
    //end
}
