/*
 * Holds public, non-null references to the views of the older choose-login-method layout. These
 * cover a phone-number sign-in area, Facebook and Google sign-in controls, two country-code
 * includes and decorative views. The concrete subclass maps the layout and passes the views it
 * found to the protected constructor by position. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and then stores the views into these fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentChooseLoginMethodOldBinding extends ViewDataBinding {
  @NonNull
  public final TextView G3TermsAndConditions;

  @NonNull
  public final Button btnG3SendOtp;

  /**
   * The Facebook SDK's LoginButton widget; it is a different view from facebookSignInCardView and
   * cvFb.
   */
  @NonNull
  public final LoginButton btnLoginFacebook;

  /**
   * Container for the phone-number sign-in area; in the subclass it is slot 1 and hosts the
   * include that becomes layoutCountryMobileCode.
   */
  @NonNull
  public final ConstraintLayout normalLoginLayout;

  @NonNull
  public final ConstraintLayout cvFb;

  /**
   * Container that is slot 2 in the subclass and hosts the include that becomes
   * includedCountryCode.
   */
  @NonNull
  public final ConstraintLayout socialLoginLayout;

  @NonNull
  public final ConstraintLayout cvGoogle;

  @NonNull
  public final CardView facebookSignInCardView;

  /**
   * Binding of the layout_country_mobile_code include placed in socialLoginLayout (slot 4 in the
   * subclass). It is a separate instance from layoutCountryMobileCode, although both bind the same
   * layout.
   */
  @NonNull
  public final LayoutCountryMobileCodeBinding includedCountryCode;

  @NonNull
  public final EditText g3MobileNumberEditText;

  @NonNull
  public final CardView googleSignInCardView;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupNormalLogin;

  @NonNull
  public final ImageView imgJourneyHeader;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivGoogle;

  /**
   * Binding of the layout_country_mobile_code include placed in normalLoginLayout (slot 3 in the
   * subclass).
   */
  @NonNull
  public final LayoutCountryMobileCodeBinding layoutCountryMobileCode;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View listPopUpAnchor;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText mobileNumberEditText;

  @NonNull
  public final TextView ixdaroText;

  /**
   * Also a Group rather than a single view, so changing its visibility changes that of each view
   * it references.
   */
  @NonNull
  public final Group nativeLogo;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView termsConditionsTextview;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final ImageView tvCountryCodeIcon;

  @NonNull
  public final TextView tvFacebookUnderscore;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvGoogleUnderscore;

  @NonNull
  public final TextView tvSignInUsing;

  @NonNull
  public final TextView tvSignInWith;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View verticalDivider;

  /**
   * Views are matched by position, so a subclass must pass them in exactly this parameter order;
   * the subclass passes 2 for _localFieldCount, one per country-code include.
   */
  protected FragmentChooseLoginMethodOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView G3TermsAndConditions, Button btnG3SendOtp,
      LoginButton btnLoginFacebook, ConstraintLayout chooseLoginRelativeLayout,
      ConstraintLayout normalLoginLayout, ConstraintLayout cvFb, ConstraintLayout socialLoginLayout,
      ConstraintLayout cvGoogle, TextInputLayout etG3Mobile,
      CardView facebookSignInCardView, AppCompatImageView g3Company,
      AppCompatImageView g3CompanyBanner, LayoutCountryMobileCodeBinding includedCountryCode,
      EditText g3MobileNumberEditText, CardView googleSignInCardView, Group groupNormalLogin,
      Group groupNormalSocialLogin, Group groupSocialLogin, Guideline guidelineHalfHorizontal,
      Guideline guidelineHalfVertical, ImageView imgJourneyHeader, ImageView ivFb,
      ImageView ivGoogle, LayoutCountryMobileCodeBinding layoutCountryMobileCode, View leftDivider,
      View listPopUpAnchor, ImageView logo, TextInputEditText mobileNumberEditText,
      TextView ixdaroText, Group nativeLogo, View rightDivider, ScrollView scrollView,
      Button signInButton, TextView termsConditionsTextview, TextInputLayout tilMobileNumber,
      TextView tvCountryCode, ImageView tvCountryCodeIcon, TextView tvFacebookUnderscore,
      TextView tvFb, TextView tvGoogleUnderscore, TextView tvGoogle, TextView tvSignInUsing,
      TextView tvSignInWith, View vBackground, View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.G3TermsAndConditions = G3TermsAndConditions;
    this.btnG3SendOtp = btnG3SendOtp;
    this.btnLoginFacebook = btnLoginFacebook;
    this.normalLoginLayout = normalLoginLayout;
    this.cvFb = cvFb;
    this.socialLoginLayout = socialLoginLayout;
    this.cvGoogle = cvGoogle;
    this.facebookSignInCardView = facebookSignInCardView;
    this.includedCountryCode = includedCountryCode;
    this.g3MobileNumberEditText = g3MobileNumberEditText;
    this.googleSignInCardView = googleSignInCardView;
    this.groupNormalLogin = groupNormalLogin;
    this.imgJourneyHeader = imgJourneyHeader;
    this.ivFb = ivFb;
    this.ivGoogle = ivGoogle;
    this.layoutCountryMobileCode = layoutCountryMobileCode;
    this.leftDivider = leftDivider;
    this.listPopUpAnchor = listPopUpAnchor;
    this.logo = logo;
    this.mobileNumberEditText = mobileNumberEditText;
    this.ixdaroText = ixdaroText;
    this.nativeLogo = nativeLogo;
    this.rightDivider = rightDivider;
    this.signInButton = signInButton;
    this.termsConditionsTextview = termsConditionsTextview;
    this.tilMobileNumber = tilMobileNumber;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCodeIcon = tvCountryCodeIcon;
    this.tvFacebookUnderscore = tvFacebookUnderscore;
    this.tvFb = tvFb;
    this.tvGoogleUnderscore = tvGoogleUnderscore;
    this.tvSignInUsing = tvSignInUsing;
    this.tvSignInWith = tvSignInWith;
    this.vBackground = vBackground;
    this.verticalDivider = verticalDivider;
  }
}
