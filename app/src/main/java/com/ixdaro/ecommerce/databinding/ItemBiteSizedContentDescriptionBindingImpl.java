/*
 * Binds the bite-sized content description layout, which has no bound variables. It keeps a dirty
 * flag and the root ConstraintLayout. The constructor collects six views through mapBindings,
 * passes five of them to the base class by slot, tags the root and then invalidates. Each
 * invalidateAll sets the flag and requests a rebind. executeBindings clears the flag, and that is
 * what hasPendingBindings reads.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemBiteSizedContentDescriptionBindingImpl extends ItemBiteSizedContentDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nonzero from the start (-1 sets every bit), so a pending binding is reported until
     * executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers five ids in slots 1 to 5; slot 0 is the root.
        sViewsWithIds.put(R.id.ivBiteSizeDescription, 1);
        sViewsWithIds.put(R.id.tvShare, 2);
        sViewsWithIds.put(R.id.ivShare, 3);
        sViewsWithIds.put(R.id.shareBarrier, 4);
        sViewsWithIds.put(R.id.shareGroup, 5);
    }

    public ItemBiteSizedContentDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots: one for the root plus one for each of the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
        synchronized (this) {
            // Flags the binding dirty under the lock before scheduling the rebind, so any thread
            // checking hasPendingBindings already sees work pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag; afterwards hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    private ItemBiteSizedContentDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The arguments follow the base constructor's order rather than slot order. The
        // description image is slot 1, the share image slot 3, the barrier slot 4, the group slot
        // 5, and the share text slot 2 comes last.
        super(bindingComponent, root, 0, (ImageView) views[1],
            (ImageView) views[3],
            (Barrier) views[4],
            (Group) views[5],
            (TextView) views[2]
        );
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        // Runs after setRootTag so the first rebind is requested only once the binding is fully
        // attached to its root.
        setRootTag(root);
        invalidateAll();
    }

}
