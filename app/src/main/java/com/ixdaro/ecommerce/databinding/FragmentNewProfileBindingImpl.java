/*
 * Binds the new-profile layout, where a NestedScrollView root (slot 0) holds a LinearLayout (slot
 * 1). That LinearLayout contains the item_my_profile_details include (slot 2), and the recycler
 * sits in slot 3. The include is held in a private field, and because the local field count is 0,
 * its changes never reach onFieldChange. Instead, the binding invalidates it, checks it and
 * executes it alongside its own dirtyFlags.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentNewProfileBindingImpl extends FragmentNewProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // setIncludes(1, ...) puts the include inside slot 1, the LinearLayout, rather than inside
        // the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, 
            new String[] {"item_my_profile_details"},
            new int[] {2},
            new int[] {R.layout.item_my_profile_details});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final NestedScrollView nestedScrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final ItemMyProfileDetailsBinding itemMyProfileDetails;
    private long dirtyFlags;

    public FragmentNewProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private FragmentNewProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the include is not observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            );
        this.dirtyFlags = -1L;
        // Slots 0 and 1 are layout-tagged containers, and their tags are cleared after mapping.
        this.nestedScrollView = (NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.itemMyProfileDetails = (ItemMyProfileDetailsBinding) bindings[2];
        // Links the include to this binding, so its rebind requests are routed through this one.
        setContainedBinding(itemMyProfileDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, because no fields are observed.
            dirtyFlags = 0x1L;
        }
        // The include keeps separate dirty state, so it must be invalidated here for a full
        // redraw.
        itemMyProfileDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts here, because executeBindings runs it.
        if (itemMyProfileDetails.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The include is still bound on each pass even though its changes are not observed, so its
        // own pending work runs.
        ViewDataBinding.executeBindingsOn(itemMyProfileDetails);
    }
}
