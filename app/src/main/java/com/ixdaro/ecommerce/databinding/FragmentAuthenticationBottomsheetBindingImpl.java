/*
 * Binds a bottom-sheet layout in which a root CoordinatorLayout wraps a ConstraintLayout, which
 * holds a progress include and a LinearLayout carrying the login and OTP sign-up includes. The
 * include table fills a six-slot array for mapBindings. The constructor links all three includes
 * so that their rebind requests flow up to this binding. mDirtyFlags holds one bit per include
 * plus a full-rebind bit, and every pass (invalidate, pending check, execute) goes through this
 * binding and then the three includes.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentAuthenticationBottomsheetBindingImpl extends FragmentAuthenticationBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The content layout (slot 1) holds the progress include at slot 5. The signup container
        // (slot 2) holds the login and OTP includes at slots 3 and 4. sViewsWithIds is null, so no
        // view is located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"progress_view_center"}, new int[]{5}, new int[]{R.layout.progress_view_center});
        sIncludes.setIncludes(2, new String[]{"layout_gc_login_signup", "layout_gc_otp_signup"}, new int[]{3, 4}, new int[]{R.layout.layout_gc_login_signup, R.layout.layout_gc_otp_signup});
        sViewsWithIds = null;
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final LinearLayout signupContainer;
    private long mDirtyFlags;

    public FragmentAuthenticationBottomsheetBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAuthenticationBottomsheetBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 go to the parent in login, OTP, progress order. localFieldCount 3
        // matches the three local field ids handled in onFieldChange.
        super(dataBindingComponent, root, 3, (LayoutGcLoginSignupBinding) bindings[3], (LayoutGcOtpSignupBinding) bindings[4], (ProgressViewCenterBinding) bindings[5]);
        // All bits are set until invalidateAll narrows them to the full-rebind bit 8.
        this.mDirtyFlags = -1L;
        // Each include is linked to this binding so that its rebind requests reach this binding.
        setContainedBinding(this.loginSignup);
        setContainedBinding(this.otpSignup);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been placed in its slot.
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.signupContainer = (LinearLayout) bindings[2];
        this.signupContainer.setTag(null);
        setContainedBinding(this.progressView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 1 is progress, 2 is OTP, 4 is login and 8 is a full rebind.
            this.mDirtyFlags = 8L;
        }
        this.loginSignup.invalidateAll();
        this.otpSignup.invalidateAll();
        this.progressView.invalidateAll();
        // Every include is invalidated before the single rebind request, so the next pass
        // refreshes all of them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // Short-circuits on the own flags, then on login, OTP and progress in turn. The first one
        // that is pending ends the check.
        return this.loginSignup.hasPendingBindings() || this.otpSignup.hasPendingBindings() || this.progressView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids run in reverse of the constructor order: 0 is progress, 1 is OTP and 2
        // is login. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeProgressView((ProgressViewCenterBinding) object, fieldId);
            case 1:
                return onChangeOtpSignup((LayoutGcOtpSignupBinding) object, fieldId);
            case 2:
                return onChangeLoginSignup((LayoutGcLoginSignupBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginSignup(LayoutGcLoginSignupBinding layoutGcLoginSignupBinding, int fieldId) {
        // Example: starting from 0, an OTP change (bit 2) followed by a login change (bit 4)
        // leaves the flags at 6 until executeBindings clears them.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtpSignup(LayoutGcOtpSignupBinding layoutGcOtpSignupBinding, int fieldId) {
        // Only field id 0 counts. Any other id leaves the flags as they are and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressView(ProgressViewCenterBinding progressViewCenterBinding, int fieldId) {
        // Field id 0 from the progress include sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before any include executes.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The includes run their own pending bindings in login, OTP, progress order.
        ViewDataBinding.executeBindingsOn(this.loginSignup);
        ViewDataBinding.executeBindingsOn(this.otpSignup);
        ViewDataBinding.executeBindingsOn(this.progressView);
    }
}
