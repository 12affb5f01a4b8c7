/*
 * Declares the edit-profile binding's public view fields and its static inflate entry points. A
 * generated subclass supplies the views from the layout's bindings array through the protected
 * constructor, which stores each one in a final field. inflate passes the default component to
 * inflateWithComponent, which inflates fragment_edit_profile and casts the result, so callers get
 * this abstract type back.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the edit-profile buttons, password field and its layout, and the circular profile image.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final Button btnEditProfileEditable;
    @NonNull
    public final Button btnUpdatePassword;
    @NonNull
    public final TextInputEditText editTextPassword;
    @NonNull
    public final CircleImageView ivProfileImage;
    @NonNull
    public final TextInputLayout tilPassword;

    /**
     * Argument order must match the view order the implementation passes in.
     */
    protected FragmentEditProfileBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnEditProfileEditable, Button btnUpdatePassword, TextInputEditText editTextPassword, CircleImageView ivProfileImage, TextInputLayout tilPassword) {
        // The base constructor receives localFieldCount before any view is stored; because the
        // view fields are final, each one must be assigned here exactly once.
        super(bindingComponent, root, localFieldCount);
        this.btnEditProfileEditable = btnEditProfileEditable;
        this.btnUpdatePassword = btnUpdatePassword;
        this.editTextPassword = editTextPassword;
        this.ivProfileImage = ivProfileImage;
        this.tilPassword = tilPassword;
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the component as a plain Object; inflate routes through here, so both entry points
     * share the same layout id and cast.
     */
    @NonNull
    @Deprecated
    public static FragmentEditProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if this layout generates this binding class.
        return (FragmentEditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, bindingComponent);
    }
}
