/*
 * Creates the binding for item_text_module_seven_child. It collects the layout's views by id into
 * a six-slot array and casts each slot to the type the parent expects. No variables or observable
 * fields exist here. A bind pass only clears dirtyFlags, which invalidateAll sets and
 * hasPendingBindings tests, all under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemTextModuleSevenChildBindingImpl extends ItemTextModuleSevenChildBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * Begins at -1 so a binding counts as pending from creation until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Slot assignments that the private constructor relies on: imgCard is slot 1, productImage
        // is slot 2, ivYoutube is slot 3, ivProductFlag is slot 4 and tvBlogName is slot 5. For
        // example, slot 4 is cast to ImageView and becomes ivProductFlag. Changing a number here
        // needs the same change in the casts.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imgCard, 1);
        viewIds.put(R.id.productImage, 2);
        viewIds.put(R.id.ivYoutube, 3);
        viewIds.put(R.id.ivProductFlag, 4);
        viewIds.put(R.id.tvBlogName, 5);
    }

    public ItemTextModuleSevenChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root view in slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables are declared, so every id returns true without anything being kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then requestRebind asks the framework to run
            // executeBindings later.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound to the views, a bind pass just resets the flag to zero.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requires a rebind.
        return false;
    }

    private ItemTextModuleSevenChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (CardView) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[5]
        );
        // Removes the layout tag from the root that mapBindings read. setRootTag stores this
        // binding on the root, and invalidateAll queues the initial bind.
        cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
