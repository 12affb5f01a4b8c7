/*
 * Binds the web-view fragment layout by mapping the inflated tree into a card, a web view and an
 * included progress layout, then marking everything dirty. The progress binding is watched as
 * local field 0, so a change in it sets a dirty bit through onFieldChange. executeBindings clears
 * the bits and passes the rebind on to that child. All pending state is one long guarded by the
 * instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixdaro.ecommerce.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the progress layout included under the root, 2 is the
        // card and 3 is the web view; the count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"progress_view_center"}, new int[] {1}, new int[] {R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardWebView, 2);
        sViewsWithIds.put(R.id.ixdaRoWebView, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 asks the base class to track one observable local field, slot 0, which is the
        // included progress binding.
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[2]
            , (WebView) bindings[3]
            , (ProgressViewCenterBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(progressViewCenter);
        setRootTag(root);
        // The all-ones start value of the flags is replaced here by the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 is kept for change reports from the
                // child.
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
        if (progressViewCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is reported for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ProgressViewCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(ProgressViewCenterBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for every property of the included binding
            case 0: {
                synchronized(this) {
                        // OR keeps a pending 0x2, so a full invalidation is not lost when the
                        // child also reports a change.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child rebinds means a change raised during that pass sets a
            // fresh bit and is not wiped.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
