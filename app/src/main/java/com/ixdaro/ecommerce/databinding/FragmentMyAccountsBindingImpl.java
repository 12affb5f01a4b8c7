/*
 * Binds the my-accounts fragment layout to its typed view fields. The public constructor scans the
 * inflated view tree once through mapBindings and collects the root plus twelve id-mapped views
 * into a 13-slot array. The private constructor then passes those views to the parent class and
 * marks the binding dirty. No variables or observed fields exist, so a rebind cycle
 * (invalidateAll, then executeBindings) only sets and clears dirtyFlags, and every read or write
 * of that field locks on this instance.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.product.myaccount.ProfileGlammInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMyAccountsBindingImpl extends FragmentMyAccountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take 1 through 12 and the array needs 13 entries.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivProfilePic, 1);
        viewIds.put(R.id.tvProfileName, 2);
        viewIds.put(R.id.tvProfileEmail, 3);
        viewIds.put(R.id.tvPhoneNumber, 4);
        viewIds.put(R.id.btnEditProfile, 5);
        viewIds.put(R.id.barrierEditBtn, 6);
        viewIds.put(R.id.barrierProfileInfo, 7);
        viewIds.put(R.id.glammInsider, 8);
        viewIds.put(R.id.glammPoints, 9);
        viewIds.put(R.id.glammCircle, 10);
        viewIds.put(R.id.groupGoodPoints, 11);
        viewIds.put(R.id.rvMyAccount, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public FragmentMyAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve mapped ids plus the root slot; because includedLayouts is null, no
        // nested binding is created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    private FragmentMyAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never gets a change
        // to handle. Each cast must match its slot in viewIds; for example, slot 6 is the barrier
        // registered for barrierEditBtn.
        super(bindingComponent, root, 0, (Barrier) bindings[6],
                (Barrier) bindings[7], (Button) bindings[5],
                (ProfileGlammInfoView) bindings[10],
                (ProfileGlammInfoView) bindings[8],
                (ProfileGlammInfoView) bindings[9],
                (Group) bindings[11],
                (CircleImageView) bindings[1],
                (RecyclerView) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // -1L sets every bit, so the binding counts as dirty until invalidateAll narrows the flags
        // to a single bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag below then
        // stores this binding on the root view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field above is assigned before a rebind can be requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use, because no observed-field bits come before it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for any variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty state, since there are no expressions or nested bindings to
        // evaluate.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
