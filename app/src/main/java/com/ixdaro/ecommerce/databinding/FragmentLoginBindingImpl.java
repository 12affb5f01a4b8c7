/*
 * Binds the login fragment's layout: it pulls the views out of the inflated tree into typed
 * fields, nests the OTP and centered progress includes, and writes the optional UserResponse's
 * display name into fifthText. All pending work is tracked in mDirtyFlags, a bit mask read and
 * written only while synchronized on the binding. setUserResponse and invalidateAll set bits, and
 * onFieldChange sets a bit when the OTP include reports a change. executeBindings takes and clears
 * the mask, updates the text if the user or everything changed, then runs both includes' bindings,
 * so changes reach the views only after requestRebind leads to that pass.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.v2.socials.models.UserResponse;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * Include table: under root slot 0 the progress_view_center layout sits at bindings index 4,
     * and under slot 1 the layout_otp layout sits at index 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its bindings index (5 to 23), so mapBindings puts that view in the slot
     * the constructor casts it from.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ProgressViewCenterBinding mboundView4;
    /**
     * Bits: 0x1 means the OTP include reported a change, 0x2 means userResponse was replaced and
     * 0x4 means full invalidation; 0x8 and 0x10 appear only in the local copy inside
     * executeBindings. Starting at -1L sets every bit, so the binding counts as pending before
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // 24 must equal the array size passed to mapBindings, because the include indexes and id
        // indexes all point into that one array.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{4}, new int[]{R.layout.progress_view_center});
        sIncludes.setIncludes(1, new String[]{"layout_otp"}, new int[]{3}, new int[]{R.layout.layout_otp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.welcomeTextview, 6);
        sViewsWithIds.put(R.id.completeTextview, 7);
        sViewsWithIds.put(R.id.tilMobileNumber, 8);
        sViewsWithIds.put(R.id.mobileNumberEditTextt, 9);
        sViewsWithIds.put(R.id.txtSendOtp, 10);
        sViewsWithIds.put(R.id.groupSocialRegistration, 11);
        sViewsWithIds.put(R.id.cvG3SocialRegistration, 12);
        sViewsWithIds.put(R.id.tvEnterYourName, 13);
        sViewsWithIds.put(R.id.etFullName2, 14);
        sViewsWithIds.put(R.id.tvEnterYourEmail, 15);
        sViewsWithIds.put(R.id.tvUserEmailId, 16);
        sViewsWithIds.put(R.id.g3TilMobileNumber, 17);
        sViewsWithIds.put(R.id.g3MobileNumberEditText, 18);
        sViewsWithIds.put(R.id.tvHaveReferralCode, 19);
        sViewsWithIds.put(R.id.tvClickHere, 20);
        sViewsWithIds.put(R.id.etReferral, 21);
        sViewsWithIds.put(R.id.btnSendOtp, 22);
        sViewsWithIds.put(R.id.vBackground, 23);
    }

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 24-entry array using the two static tables; the
        // private constructor then casts each slot to its view or include binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: field 0 is the OTP include, which
        // onFieldChange routes to onChangeMboundView3.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.ixdaro.ecommerce.databinding.LayoutOtpBinding) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags here and through setRootTag stops mapping tags from staying on the
        // bound views.
        this.containerLayout.setTag(null);
        this.mboundView4 = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[4];
        // setContainedBinding ties the include to this binding, so its rebinds run through this
        // binding's pass instead of on their own.
        setContainedBinding(this.mboundView4);
        // The inner ConstraintLayout comes from slot 1, the parent of the OTP include; slot 0 is
        // containerLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setContainedBinding(this.otpLayout);
        this.fifthText.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass write fifthText even if no user is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        otpLayout.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otpLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ixdaro.ecommerce.BR.user == variableId) {
            setUserResponse((UserResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserResponse(@Nullable UserResponse UserResponse) {
        this.userResponse = UserResponse;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView3(((com.ixdaro.ecommerce.databinding.LayoutOtpBinding) object), fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id, so it sets bit 0x1 and returns true to ask for a
     * rebind; any other field id is ignored.
     */
    private boolean onChangeMboundView3(LayoutOtpBinding MboundView3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userResponseDisplayName = null;
        boolean userResponseNotNull = false;
        java.lang.String userResponseNullDisplayNameUser = null;
        com.ixdaro.ecommerce.v2.socials.models.UserResponse userResponse = this.userResponse;

        // 0x6 matches a user change (0x2) or a full invalidate (0x4); a pass with only 0x1 skips
        // the text and just rebinds the includes below.
        if ((dirtyFlags & 0x6L) != 0) {
                userResponseNotNull = userResponse != null;
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x10: a user response is set, 0x8: the "User" fallback is shown
                    if(userResponseNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Bit 0x10 is set only when the user is not null, so getDisplayName is called only for a
        // real user.
        if ((dirtyFlags & 0x10L) != 0) {
                if (userResponse != null) {
                    // read userResponse.displayName
                    userResponseDisplayName = userResponse.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: after invalidateAll with no user, the mask is 0x4, the else branch adds
                // 0x8 and the text becomes "User". If a user is set whose getDisplayName returns
                // null, the text is set to null and the "User" fallback is not used.
                userResponseNullDisplayNameUser = userResponseNotNull ? userResponseDisplayName : "User";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, userResponseNullDisplayNameUser);
        }
        // The includes run after this binding's own text, on every pass, so a change reported only
        // by the OTP include (0x1) still reaches its views.
        executeBindingsOn(otpLayout);
        executeBindingsOn(mboundView4);
    }
}
