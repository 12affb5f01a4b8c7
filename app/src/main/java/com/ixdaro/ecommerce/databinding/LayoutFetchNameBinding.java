/*
 * Holds final, non-null references to the views of a layout with name and email text inputs, a
 * close button, two images and three texts. Callers read each widget as a field instead of looking
 * it up. A subclass finds the views and passes them to the protected constructor, which stores
 * them once.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutFetchNameBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextInputEditText etxtEmail;
    @NonNull
    public final TextInputEditText etxtName;
    @NonNull
    public final ImageView imgCloseButton;
    @NonNull
    public final ImageView imgHelloCallout;
    @NonNull
    public final TextView txtIntroduceYourself;
    @NonNull
    public final TextView txtNameDesc;
    @NonNull
    public final TextView txtSubmit;

    /**
     * Hands the binding component, root view and observed-field count to ViewDataBinding first,
     * then stores each view. The arguments are positional, so their order must match the order in
     * which the subclass casts its bindings array.
     */
    protected LayoutFetchNameBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, TextInputLayout emailInputLayout, TextInputEditText etxtEmail, TextInputEditText etxtName, ImageView imgCloseButton, ImageView imgHelloCallout, TextInputLayout nameInputLayout, TextView txtIntroduceYourself, TextView txtNameDesc, TextView txtSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.etxtEmail = etxtEmail;
        this.etxtName = etxtName;
        this.imgCloseButton = imgCloseButton;
        this.imgHelloCallout = imgHelloCallout;
        this.txtIntroduceYourself = txtIntroduceYourself;
        this.txtNameDesc = txtNameDesc;
        this.txtSubmit = txtSubmit;
    }
}
