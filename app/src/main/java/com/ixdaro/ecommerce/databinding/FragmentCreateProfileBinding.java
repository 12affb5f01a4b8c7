/*
 * Declares the typed view handles of the create-profile form layout and the static entry points
 * that inflate it. The generated subclass's constructor resolves each view from the inflated tree
 * and passes it in, and this class stores each one it keeps as a final public field. Callers read
 * the name, email, referral, offer-code and birth-date inputs, the gender radio group and the
 * get-started button directly. inflate goes through the default component, and
 * inflateWithComponent hands the layout resource to ViewDataBinding.inflateInternal, which builds
 * the matching implementation.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.common.utility.DateEditText;

public abstract class FragmentCreateProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGetStarted;

  @NonNull
  public final DateEditText birthDateInput;

  @NonNull
  public final TextInputEditText offerCodeInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText referralInput;

  @NonNull
  public final TextView femaleLabel;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView maleLabel;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final TextInputLayout cpfInputLayout;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout birthDateLayout;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout referralInputLayout;

  @NonNull
  public final TextView genderLabel;

  /**
   * Each argument is filled positionally from a cast in the implementation constructor. The
   * parameter order must match those casts, because swapping two parameters of the same type would
   * still compile but wire the wrong view.
   */
  protected FragmentCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGetStarted, DateEditText birthDateInput, TextInputEditText offerCodeInput,
      TextInputEditText emailInput, TextInputEditText nameInput,
      TextInputEditText referralInput, TextView femaleLabel, RelativeLayout rootLayout,
      TextView maleLabel, RadioButton femaleRadio, RadioButton maleRadio, RadioGroup genderGroup,
      ScrollView scrollView, TextView termsLabel, TextInputLayout cpfInputLayout,
      TextInputLayout emailInputLayout, TextInputLayout birthDateLayout,
      TextInputLayout nameInputLayout, TextInputLayout referralInputLayout, TextView genderLabel,
      TextView referrerLabel) {
    // The super constructor records the binding component, root view and local field count before
    // the view handles are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetStarted = buttonGetStarted;
    this.birthDateInput = birthDateInput;
    this.offerCodeInput = offerCodeInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.referralInput = referralInput;
    this.femaleLabel = femaleLabel;
    this.rootLayout = rootLayout;
    this.maleLabel = maleLabel;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.genderGroup = genderGroup;
    this.termsLabel = termsLabel;
    this.cpfInputLayout = cpfInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.birthDateLayout = birthDateLayout;
    this.nameInputLayout = nameInputLayout;
    this.referralInputLayout = referralInputLayout;
    this.genderLabel = genderLabel;
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil, which is null when none
    // has been set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_create_profile and returns the binding for its root. The result is not
    // cast-checked here, so the layout must be compiled with this binding class.
    return ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.fragment_create_profile, root, attachToRoot, component);
  }
}
