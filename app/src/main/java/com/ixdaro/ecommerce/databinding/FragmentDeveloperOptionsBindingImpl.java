/*
 * Connects the developer options layout to FragmentDeveloperOptionsBinding with no data variables.
 * The constructor resolves eight views, passes seven to the superclass and keeps the root
 * ConstraintLayout. The binding pass does nothing but clear its flag, so every view is filled by
 * the code that holds the public fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDeveloperOptionsBindingImpl extends FragmentDeveloperOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.ivFCM, 1);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.tvFCMTokenTitle, 2);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.tvFCMToken, 3);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.txtInstallationAuthTokenTitle, 4);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.txtInstallationAuthToken, 5);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.txtAllFRCValues, 6);
        viewsWithIds.put(com.ixdaro.ecommerce.R.id.checkBoxSkipCache, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private  long dirtyFlags = -1;
    public FragmentDeveloperOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private FragmentDeveloperOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: the checkbox is
        // slot 7, the image is slot 1, and the token text is slot 3.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit so the binding reports pending work until the first pass
        // runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
