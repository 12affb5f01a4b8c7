package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Concrete binding for item_widget_home_looks. It declares no variables, so its dirty state is a
 * single flag.
 */
public class ItemWidgetHomeLooksBindingImpl extends ItemWidgetHomeLooksBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 (all bits set), so hasPendingBindings() reports pending work even before invalidateAll() runs in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        // Each index here is the slot the private constructor reads from bindings. Index 0 is left
        // for the root view, so numbering starts at 1.
        viewIdMap.put(R.id.ivImage, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvDescription, 3);
        viewIdMap.put(R.id.llShare, 4);
        viewIdMap.put(R.id.tv_share_and, 5);
        viewIdMap.put(R.id.tv_earn, 6);
    }

    public ItemWidgetHomeLooksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the bindings array size: six mapped ids plus the root at index 0. Adding a
        // mapped view without raising it leaves the new index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    /**
     * Returns true while any dirty bit is set. The read is synchronized because invalidateAll() and r() write
     * the flag under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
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
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemWidgetHomeLooksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the viewIdMap indices: 1 image, 4 share layout, 0 root, 3 description,
        // 6 earn, 5 share text, 2 title. A wrong index throws ClassCastException or binds the
        // wrong view.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (LinearLayout)bindings[4], (ConstraintLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[2]);
        // Clears the root's tag before setRootTag(root) runs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first check sees pending work.
        invalidateAll();
    }
}
