/*
 * Binds the older choose-login-method layout. The constructor maps the inflated tree into 46
 * slots, passes views to the parent by position and keeps the root RelativeLayout privately. It
 * also wires in two separate layout_country_mobile_code includes, one inside each login container.
 * The layout has no variables, so mDirtyFlags is the only state: onFieldChange raises a bit per
 * include on a whole-object change, and invalidateAll raises the full bit. hasPendingBindings
 * consults the flags and both includes, and executeBindings clears the flags and runs each
 * include.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

public class FragmentChooseLoginMethodOldBindingImpl extends FragmentChooseLoginMethodOldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root RelativeLayout from slot 0; the ScrollView with id scrollView is a different
     * view, slot 5, which goes to the parent.
     */
    @NonNull
    private final RelativeLayout scrollView;
        /**
         * Bit 0x1 marks a change in the field-0 include, 0x2 in the field-1 include, and 0x4 a
         * full invalidation. All bits stay set until the constructor's invalidateAll sets it to
         * 0x4.
         */
        private long mDirtyFlags = -1L;
    static {
        // 46 slots: 0 is the root, 1 and 2 the normal and social login containers, and 3 and 4
        // their country-code includes. Slots 5 to 45 take the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // normalLoginLayout (slot 1) includes layout_country_mobile_code into slot 3, which
        // becomes layoutCountryMobileCode.
        sIncludes.setIncludes(
            1, new String[] {"layout_country_mobile_code"},
            new int[] {3}, new int[] {R.layout.layout_country_mobile_code});
        // socialLoginLayout (slot 2) includes the same layout into slot 4, which becomes
        // includedCountryCode; each include gets its own binding instance.
        sIncludes.setIncludes(
            2, new String[] {"layout_country_mobile_code"},
            new int[] {4}, new int[] {R.layout.layout_country_mobile_code});
        final SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 5);
        viewsWithIds.put(R.id.chooseLoginRelativeLayout, 6);
        viewsWithIds.put(R.id.guidelineHalfHorizontal, 7);
        viewsWithIds.put(R.id.guidelineHalfVertical, 8);
        viewsWithIds.put(R.id.imgJourneyHeader, 9);
        viewsWithIds.put(R.id.logo, 10);
        viewsWithIds.put(R.id.ixdaroText, 11);
        viewsWithIds.put(R.id.nativeLogo, 12);
        viewsWithIds.put(R.id.tvCountryCode, 13);
        viewsWithIds.put(R.id.tvCountryCodeIcon, 14);
        viewsWithIds.put(R.id.tilMobileNumber, 15);
        viewsWithIds.put(R.id.mobileNumberEditText, 16);
        viewsWithIds.put(R.id.listPopUpAnchor, 17);
        viewsWithIds.put(R.id.signInButton, 18);
        viewsWithIds.put(R.id.btnLoginFacebook, 19);
        viewsWithIds.put(R.id.leftDivider, 20);
        viewsWithIds.put(R.id.tv_sign_in_using, 21);
        viewsWithIds.put(R.id.rightDivider, 22);
        viewsWithIds.put(R.id.facebookSignInCardView, 23);
        viewsWithIds.put(R.id.tv_facebook, 24);
        viewsWithIds.put(R.id.googleSignInCardView, 25);
        viewsWithIds.put(R.id.tv_google, 26);
        viewsWithIds.put(R.id.termsConditionsTextview, 27);
        viewsWithIds.put(R.id.groupNormalLogin, 28);
        viewsWithIds.put(R.id.groupNormalSocialLogin, 29);
        viewsWithIds.put(R.id.g3CompanyBanner, 30);
        viewsWithIds.put(R.id.g3Company, 31);
        viewsWithIds.put(R.id.etG3Mobile, 32);
        viewsWithIds.put(R.id.g3MobileNumberEditText, 33);
        viewsWithIds.put(R.id.btnG3SendOtp, 34);
        viewsWithIds.put(R.id.tvSignInWith, 35);
        viewsWithIds.put(R.id.cvFb, 36);
        viewsWithIds.put(R.id.ivFb, 37);
        viewsWithIds.put(R.id.tvFb, 38);
        viewsWithIds.put(R.id.verticalDivider, 39);
        viewsWithIds.put(R.id.cvGoogle, 40);
        viewsWithIds.put(R.id.ivGoogle, 41);
        viewsWithIds.put(R.id.tvGoogle, 42);
        viewsWithIds.put(R.id.groupSocialLogin, 43);
        viewsWithIds.put(R.id.G3TermsAndConditions, 44);
        viewsWithIds.put(R.id.vBackground, 45);
        sViewsWithIds = viewsWithIds;
    }

    public FragmentChooseLoginMethodOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentChooseLoginMethodOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching cases 0 and 1 in onFieldChange. Each cast and slot must line
        // up with the parent's parameter at the same position; for example, slot 4 goes to
        // includedCountryCode and slot 3 to layoutCountryMobileCode.
        super(bindingComponent, root, 2
            , (TextView) bindings[44]
            , (Button) bindings[34]
            , (LoginButton) bindings[19]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[40]
            , (TextInputLayout) bindings[32]
            , (CardView) bindings[23]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[30]
            , (LayoutCountryMobileCodeBinding) bindings[4]
            , (EditText) bindings[33]
            , (CardView) bindings[25]
            , (Group) bindings[28]
            , (Group) bindings[29]
            , (Group) bindings[43]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[37]
            , (ImageView) bindings[41]
            , (LayoutCountryMobileCodeBinding) bindings[3]
            , (View) bindings[20]
            , (View) bindings[17]
            , (ImageView) bindings[10]
            , (TextInputEditText) bindings[16]
            , (TextView) bindings[11]
            , (Group) bindings[12]
            , (View) bindings[22]
            , (ScrollView) bindings[5]
            , (Button) bindings[18]
            , (TextView) bindings[27]
            , (TextInputLayout) bindings[15]
            , (TextView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[24]
            , (TextView) bindings[38]
            , (TextView) bindings[26]
            , (TextView) bindings[42]
            , (TextView) bindings[21]
            , (TextView) bindings[35]
            , (View) bindings[45]
            , (View) bindings[39]
            );
        // Clears the binding marker tags on both include-hosting containers, and below on the
        // root, once they are mapped.
        this.normalLoginLayout.setTag(null);
        this.socialLoginLayout.setTag(null);
        // Links both included bindings to this one as their container; this class then
        // invalidates, checks and executes them itself.
        setContainedBinding(this.includedCountryCode);
        setContainedBinding(this.layoutCountryMobileCode);
        this.scrollView = (RelativeLayout) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Last step, so the first scheduled bind finds every slot assigned and both includes
        // linked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, kept apart from the per-include change bits
                // 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        layoutCountryMobileCode.invalidateAll();
        includedCountryCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Reached only when the own flags are 0; each include is asked in turn and the first with
        // pending work answers true.
        if (layoutCountryMobileCode.hasPendingBindings()) {
            return true;
        }
        if (includedCountryCode.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Dispatches on the slot number under which the watched include was registered; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCountryCodePrimary((LayoutCountryMobileCodeBinding) variable, fieldId);
            case 1 :
                return onChangeCountryCodeSecondary((LayoutCountryMobileCodeBinding) variable, fieldId);
        }
        return false;
    }
    // Field id 0 stands for a change of all properties.
    private boolean onChangeCountryCodePrimary(LayoutCountryMobileCodeBinding CountryCodePrimary, int fieldId) {
        // On a whole-object change, bit 0x1 is set under the lock and true is returned so a rebind
        // follows. Any other fieldId leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryCodeSecondary(LayoutCountryMobileCodeBinding CountryCodeSecondary, int fieldId) {
        // Same rule as the primary handler, recording the change in bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared at once, because the layout has no expressions of its own to
            // evaluate per bit; the only work left is each include's pending bindings.
            mDirtyFlags = 0;
        }
        // The normal-login include (slot 3) is executed before the social-login include (slot 4).
        ViewDataBinding.executeBindingsOn(layoutCountryMobileCode);
        ViewDataBinding.executeBindingsOn(includedCountryCode);
    }
}
