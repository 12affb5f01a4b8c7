/*
 * Binds a LinearLayout root that includes two nested layouts, an author detail and a category
 * image, each with its own binding. The tree walk creates the child bindings in slots 1 and 2, and
 * this binding then registers itself as their container. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to both children. Three dirty bits track the
 * state: bits 0 and 1 record a change notified by the author detail and by the category image, and
 * bit 2 marks a full rebind.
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

public class ItemArticleCategoryBindingImpl extends ItemArticleCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include data for the root at slot 0: the names of its two included layouts, the slots
        // their bindings take, and the layout resources to inflate them with. No views here are
        // found by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_author_detail", "item_article_category_image"},
            new int[] {1, 2},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_author_detail,
                com.ixdaro.ecommerce.R.layout.item_article_category_image});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemArticleCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, then a LayoutAuthorDetailBinding in slot 1 and an
        // ItemArticleCategoryImageBinding in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemArticleCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, which onFieldChange numbers 0 for the author
        // detail and 1 for the category image.
        super(bindingComponent, root, 2
            , (com.ixdaro.ecommerce.databinding.LayoutAuthorDetailBinding) bindings[1]
            , (com.ixdaro.ecommerce.databinding.ItemArticleCategoryImageBinding) bindings[2]
            );
        // As container, this binding receives the children's rebind requests, so the children
        // rebind when this one executes.
        setContainedBinding(this.authorDetailBinding);
        setContainedBinding(this.categoryImageBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the children are invalidated directly rather than
                // through bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        authorDetailBinding.invalidateAll();
        categoryImageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the answer true even when this binding's own bits are
        // all clear.
        if (authorDetailBinding.hasPendingBindings()) {
            return true;
        }
        if (categoryImageBinding.hasPendingBindings()) {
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
        // Passing the owner on keeps both included layouts on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        authorDetailBinding.setLifecycleOwner(lifecycleOwner);
        categoryImageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorDetailBinding((com.ixdaro.ecommerce.databinding.LayoutAuthorDetailBinding) object, fieldId);
            case 1 :
                return onChangeCategoryImageBinding((com.ixdaro.ecommerce.databinding.ItemArticleCategoryImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorDetailBinding(com.ixdaro.ecommerce.databinding.LayoutAuthorDetailBinding AuthorDetailBinding, int fieldId) {
        // Only a whole-object change counts: a notice with fieldId BR._all from the author detail
        // turns flags 0x0 into 0x1 and returns true, which asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryImageBinding(com.ixdaro.ecommerce.databinding.ItemArticleCategoryImageBinding CategoryImageBinding, int fieldId) {
        // Same rule for the image child, which sets bit 0x2; any field id other than BR._all
        // leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Runs each child's pending bindings, author detail first; this binding sets no views of
        // its own.
        executeBindingsOn(authorDetailBinding);
        executeBindingsOn(categoryImageBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: authorDetailBinding
        flag 1: categoryImageBinding
        flag 2: null
    flag mapping end*/
    //end
}
