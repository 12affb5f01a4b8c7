/*
 * Exposes the views of the fragment_save_address layout as public final fields and offers static
 * ways to get a bound instance. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that hand the layout resource to
 * inflateInternal; the bind overloads do the same for a view that is already inflated and cast the
 * result. A subclass supplies every view through the protected constructor in a fixed order, and
 * countryMobileCode is itself a binding for an included layout rather than a view.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentSaveAddressBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * A nested binding for the included layout_country_mobile_code layout, not a View; use its own
   * fields or getRoot() to reach its views.
   */
  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutCountryMobileCodeBinding countryMobileCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText eighthInputEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout eighthInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText fifthInputEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout fifthInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstInputEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout firstInputLayout;

  /**
   * Only the first, second, third and fourth fields have a label TextView here.
   */
  @NonNull
  public final android.widget.TextView firstLabelText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText fourthInputEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout fourthInputLayout;

  @NonNull
  public final android.widget.TextView fourthLabelText;

  /**
   * No edit-text field is exposed alongside this layout, unlike most of the numbered
   * TextInputLayouts.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ninthInputLayout;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText secondInputEditText;

  /**
   * Typed LinearLayout, not TextInputLayout, so TextInputLayout methods such as setError are not
   * available on it.
   */
  @NonNull
  public final android.widget.LinearLayout secondInputLayout;

  @NonNull
  public final android.widget.TextView secondLabelText;

  /**
   * A plain EditText rather than a TextInputEditText, so code that treats every numbered input as
   * a TextInputEditText must not cast this one.
   */
  @NonNull
  public final android.widget.EditText seventhInputEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout seventhInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText sixthInputEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout sixthInputLayout;

  /**
   * Also a plain EditText, like seventhInputEditText.
   */
  @NonNull
  public final android.widget.EditText thirdInputEditText;

  /**
   * A LinearLayout like secondInputLayout, so it has no TextInputLayout API.
   */
  @NonNull
  public final android.widget.LinearLayout thirdInputLayout;

  @NonNull
  public final android.widget.TextView thirdLabelText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The parameter order must match the order in which the subclass passes its cast binding slots;
   * a mismatch would either store the wrong view or fail with a ClassCastException.
   */
  protected FragmentSaveAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.MaterialAutoCompleteTextView autoCompleteTextView,
      android.widget.CheckBox checkBox,
      android.widget.LinearLayout contentLayout,
      com.ixdaro.ecommerce.databinding.LayoutCountryMobileCodeBinding countryMobileCode,
      com.google.android.material.textfield.TextInputEditText eighthInputEditText,
      com.google.android.material.textfield.TextInputLayout eighthInputLayout,
      com.google.android.material.textfield.TextInputEditText fifthInputEditText,
      com.google.android.material.textfield.TextInputLayout fifthInputLayout,
      com.google.android.material.textfield.TextInputEditText firstInputEditText,
      com.google.android.material.textfield.TextInputLayout firstInputLayout,
      android.widget.TextView firstLabelText,
      com.google.android.material.textfield.TextInputEditText fourthInputEditText,
      com.google.android.material.textfield.TextInputLayout fourthInputLayout,
      android.widget.TextView fourthLabelText,
      com.google.android.material.textfield.TextInputLayout ninthInputLayout,
      android.widget.Button saveButton,
      androidx.core.widget.NestedScrollView scrollView,
      com.google.android.material.textfield.TextInputEditText secondInputEditText,
      android.widget.LinearLayout secondInputLayout,
      android.widget.TextView secondLabelText,
      android.widget.EditText seventhInputEditText,
      com.google.android.material.textfield.TextInputLayout seventhInputLayout,
      com.google.android.material.textfield.TextInputEditText sixthInputEditText,
      com.google.android.material.textfield.TextInputLayout sixthInputLayout,
      android.widget.EditText thirdInputEditText,
      android.widget.LinearLayout thirdInputLayout,
      android.widget.TextView thirdLabelText,
      android.widget.TextView titleText) {
    // _localFieldCount tells the superclass how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.countryMobileCode = countryMobileCode;
    this.eighthInputEditText = eighthInputEditText;
    this.eighthInputLayout = eighthInputLayout;
    this.fifthInputEditText = fifthInputEditText;
    this.fifthInputLayout = fifthInputLayout;
    this.firstInputEditText = firstInputEditText;
    this.firstInputLayout = firstInputLayout;
    this.firstLabelText = firstLabelText;
    this.fourthInputEditText = fourthInputEditText;
    this.fourthInputLayout = fourthInputLayout;
    this.fourthLabelText = fourthLabelText;
    this.ninthInputLayout = ninthInputLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.secondInputEditText = secondInputEditText;
    this.secondInputLayout = secondInputLayout;
    this.secondLabelText = secondLabelText;
    this.seventhInputEditText = seventhInputEditText;
    this.seventhInputLayout = seventhInputLayout;
    this.sixthInputEditText = sixthInputEditText;
    this.sixthInputLayout = sixthInputLayout;
    this.thirdInputEditText = thirdInputEditText;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdLabelText = thirdLabelText;
    // Every view field is final and is assigned once, here.
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_save_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSaveAddressBinding>inflateInternal(inflater, R.layout.fragment_save_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_save_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view, so layout parameters from the
    // XML root are not applied until it is added somewhere.
    return ViewDataBinding.<FragmentSaveAddressBinding>inflateInternal(inflater, R.layout.fragment_save_address, null, false, component);
  }

  public static FragmentSaveAddressBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSaveAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is given this layout id, and the cast assumes the view was inflated from
    // fragment_save_address.
    return (FragmentSaveAddressBinding)bind(component, view, R.layout.fragment_save_address);
  }
}
