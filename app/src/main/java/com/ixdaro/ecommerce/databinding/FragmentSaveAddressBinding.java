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
  public final android.widget.AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutCountryMobileCodeBinding countryMobileCode;

  @NonNull
  public final android.widget.TextView eighthInputEditText;

  @NonNull
  public final android.widget.TextView eighthInputLayout;

  @NonNull
  public final android.widget.TextView fifthInputEditText;

  @NonNull
  public final android.widget.TextView fifthInputLayout;

  @NonNull
  public final android.widget.TextView firstInputEditText;

  @NonNull
  public final android.widget.TextView firstInputLayout;

  @NonNull
  public final android.widget.TextView firstLabelText;

  @NonNull
  public final android.widget.TextView fourthInputEditText;

  @NonNull
  public final android.widget.TextView fourthInputLayout;

  @NonNull
  public final android.widget.TextView fourthLabelText;

  @NonNull
  public final android.widget.TextView ninthInputLayout;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView secondInputEditText;

  @NonNull
  public final android.widget.LinearLayout secondInputLayout;

  @NonNull
  public final android.widget.TextView secondLabelText;

  @NonNull
  public final android.widget.EditText seventhInputEditText;

  @NonNull
  public final android.widget.TextView seventhInputLayout;

  @NonNull
  public final android.widget.TextView sixthInputEditText;

  @NonNull
  public final android.widget.TextView sixthInputLayout;

  @NonNull
  public final android.widget.EditText thirdInputEditText;

  @NonNull
  public final android.widget.LinearLayout thirdInputLayout;

  @NonNull
  public final android.widget.TextView thirdLabelText;

  @NonNull
  public final android.widget.TextView titleText;

  protected FragmentSaveAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.AutoCompleteTextView autoCompleteTextView,
      android.widget.CheckBox checkBox,
      android.widget.LinearLayout contentLayout,
      com.ixdaro.ecommerce.databinding.LayoutCountryMobileCodeBinding countryMobileCode,
      android.widget.TextView eighthInputEditText,
      android.widget.TextView eighthInputLayout,
      android.widget.TextView fifthInputEditText,
      android.widget.TextView fifthInputLayout,
      android.widget.TextView firstInputEditText,
      android.widget.TextView firstInputLayout,
      android.widget.TextView firstLabelText,
      android.widget.TextView fourthInputEditText,
      android.widget.TextView fourthInputLayout,
      android.widget.TextView fourthLabelText,
      android.widget.TextView ninthInputLayout,
      android.widget.Button saveButton,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView secondInputEditText,
      android.widget.LinearLayout secondInputLayout,
      android.widget.TextView secondLabelText,
      android.widget.EditText seventhInputEditText,
      android.widget.TextView seventhInputLayout,
      android.widget.TextView sixthInputEditText,
      android.widget.TextView sixthInputLayout,
      android.widget.EditText thirdInputEditText,
      android.widget.LinearLayout thirdInputLayout,
      android.widget.TextView thirdLabelText,
      android.widget.TextView titleText) {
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
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<FragmentSaveAddressBinding>inflateInternal(inflater, R.layout.fragment_save_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater) {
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
    return ViewDataBinding.<FragmentSaveAddressBinding>inflateInternal(inflater, R.layout.fragment_save_address, null, false, component);
  }

  public static FragmentSaveAddressBinding bind(@NonNull View view) {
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
    return (FragmentSaveAddressBinding)bind(component, view, R.layout.fragment_save_address);
  }
}
