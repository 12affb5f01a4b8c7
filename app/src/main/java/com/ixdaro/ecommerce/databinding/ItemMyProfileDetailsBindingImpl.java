/*
 * Builds the profile details binding and sets compound drawables on the phone and email texts.
 * mapBindings fills a five-slot array: the root in slot 0, tvPhone and tvEmail in slots 1 and 2
 * found through their binding tags, and the id-registered views in slots 3 and 4. invalidateAll
 * marks the binding dirty and schedules a rebind. executeBindings then takes the flags, loads the
 * icons through each view's context and applies them.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdaro.ecommerce.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemMyProfileDetailsBindingImpl extends ItemMyProfileDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.ivProfile, 3);
        sViewsWithIds.put(R.id.tvNameAge, 4);
    }

    public ItemMyProfileDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the root, the two tagged texts and the two id-registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyProfileDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to find these views, leaving getTag free
        // for other code.
        this.tvPhone.setTag(null);
        this.tvEmail.setTag(null);
        setRootTag(root);
        // The first pass after construction finds bit 0x1 set, so it is the pass that applies the
        // icons.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit executeBindings tests, so the next pass reloads and reapplies
                // all four drawables.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears the field inside the lock, then does the work outside it. An
        // invalidateAll that arrives during the pass sets the field again and schedules another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable callWhiteDrawable = null;
        android.graphics.drawable.Drawable pincodeWhiteDrawable = null;
        android.graphics.drawable.Drawable mailWhiteDrawable = null;
        android.graphics.drawable.Drawable secondMailWhiteDrawable = null;
        android.content.Context tvPhoneContext = null;
        android.content.Context tvEmailContext = null;

        // Example: right after construction the flags are 0x1, 0x1 & 0x1 is 1, and all four
        // drawables are loaded. If a pass runs with nothing invalidated, the flags are 0 and the
        // views are left unchanged.
        if ((dirtyFlags & 0x1L) != 0) {

                // read tvPhone.getContext()
                tvPhoneContext = tvPhone.getContext();
                // read R.drawable.ic_call_white
                callWhiteDrawable = AppCompatResources.getDrawable(tvPhoneContext, R.drawable.ic_call_white);

                // read R.drawable.ic_pincode_white
                pincodeWhiteDrawable = AppCompatResources.getDrawable(tvPhoneContext, R.drawable.ic_pincode_white);

                // read tvEmail.getContext()
                tvEmailContext = tvEmail.getContext();
                // read R.drawable.ic_mail_white
                mailWhiteDrawable = AppCompatResources.getDrawable(tvEmailContext, R.drawable.ic_mail_white);

                // read R.drawable.ic_mail_white
                secondMailWhiteDrawable = AppCompatResources.getDrawable(tvEmailContext, R.drawable.ic_mail_white);
        }
        // Applied only on the same dirty bit, so the drawables passed here are the ones loaded
        // just above and are never null from skipping that block.
        if ((dirtyFlags & 0x1L) != 0) {
                TextViewBindingAdapter.setDrawableEnd(this.tvPhone, callWhiteDrawable);
                TextViewBindingAdapter.setDrawableRight(this.tvPhone, pincodeWhiteDrawable);
                TextViewBindingAdapter.setDrawableEnd(this.tvEmail, mailWhiteDrawable);
                TextViewBindingAdapter.setDrawableRight(this.tvEmail, secondMailWhiteDrawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields exist, so this never triggers a rebind.
        return false;
    }
}
