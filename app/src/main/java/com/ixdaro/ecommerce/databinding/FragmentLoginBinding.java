/*
 * Abstract binding for the login fragment layout. It exposes its views as public final fields:
 * texts, edit and input fields, a Group, containers, a divider and the binding of an included OTP
 * layout. It also holds a bindable UserResponse that the layout's expressions can read. The
 * protected constructor only stores what a subclass passes, in the subclass's argument order. A
 * concrete subclass implements setUserResponse to store the value and trigger a rebind.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.v2.socials.models.UserResponse;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final EditText firstEditText;

    /**
     * Material TextInputEditText, as opposed to the plain EditText fields.
     */
    @NonNull
    public final TextInputEditText firstInputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextInputEditText secondInputField;

    @NonNull
    public final TextView thirdText;

    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
     */
    @NonNull
    public final Group groupView;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    /**
     * Binding of the included OTP layout, not a plain view, so its own fields are reached through
     * it.
     */
    @NonNull
    public final LayoutOtpBinding otpLayout;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView eighthText;

    /**
     * Read by the concrete binding when it evaluates expressions. It is changed only through
     * setUserResponse.
     */
    @Bindable
    protected UserResponse userResponse;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, TextView firstText, ConstraintLayout rootLayout,
            EditText firstEditText, EditText secondEditText, TextInputEditText firstInputField,
            TextInputLayout firstInputLayout, Group groupView, RelativeLayout containerLayout,
            TextInputEditText secondInputField, LayoutOtpBinding otpLayout, ScrollView scrollView,
            TextInputLayout inputLayout, TextView firstText1, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            TextView seventhText, View dividerView, TextView eighthText) {
        // Several arguments cross names when stored. The constructor argument firstText goes to
        // headerText, firstText1 goes to firstText, and inputLayout, not firstInputLayout, fills
        // the inputLayout field.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerText = firstText;
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstInputField = firstInputField;
        this.groupView = groupView;
        this.containerLayout = containerLayout;
        this.secondInputField = secondInputField;
        this.otpLayout = otpLayout;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.firstText = firstText1;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.dividerView = dividerView;
        this.eighthText = eighthText;
    }

    /**
     * The implementation is expected to store the value under a lock, mark its dirty bit and
     * request a rebind. A null value is allowed.
     */
    public abstract void setUserResponse(@Nullable UserResponse userResponse);
}
