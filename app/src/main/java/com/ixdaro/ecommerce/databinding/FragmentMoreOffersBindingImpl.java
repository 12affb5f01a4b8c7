/*
 * Concrete binding for the more offers layout, which binds no variables and observes no fields.
 * Its constructor maps five view slots, passes four of them to the base class and keeps the
 * NestedScrollView root. It then tags the root with this binding and invalidates. executeBindings
 * then just resets dirtyFlags.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentMoreOffersBindingImpl extends FragmentMoreOffersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * A value of -1 leaves every bit set, so hasPendingBindings is true until the first
     * executeBindings. invalidateAll sets it back to 1 and schedules another pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final NestedScrollView rootView;

    static {
        // Slot 0 is the root scroll view and these ids take slots 1 to 4. For example,
        // R.id.ivClose at 3 becomes the closeImage cast in the private constructor.
        viewIdMap.put(R.id.llTitle, 1);
        viewIdMap.put(R.id.tvMoreOffers, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.rvOffers, 4);
    }

    public FragmentMoreOffersBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * PRIVATE CONSTRUCTOR
     **/
    private FragmentMoreOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[4]
        , (TextView) bindings[2]);
        this.rootView = (NestedScrollView) bindings[0];
        // Clearing the root's tag before setRootTag replaces the layout marker with a reference to
        // this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
