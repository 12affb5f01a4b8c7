/*
 * Declares the login method fragment binding. Its constructor takes the layout's login button,
 * text views, guidelines, input fields and layouts, but it keeps only the top image as a public
 * field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentJourneyLoginMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topImage;

  protected FragmentJourneyLoginMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoginButton facebookLoginButton, TextView facebookSignInCardView,
      TextView googleSignInCardView, Guideline guidelineEnd, Guideline guidelineHalfHorizontal,
      Guideline guidelineHalfVertical, Guideline guidelineStart, ImageView topImage,
      TextInputEditText mobileNumberEditText, ConstraintLayout orLineLayout, Button signInButton,
      TextView termsConditionsTextview, TextInputLayout tilMobileNumber, TextView tvSignInUsing) {
    // Of all the views passed in, only topImage is assigned to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
  }
}
