/*
 * Abstract binding for the my accounts layout. It exposes the header, the profile image, the name
 * and subtitle texts, three ProfileGlammInfoView entries, the menu list, the action button and a
 * content group as public final fields. The protected constructor only stores the views the
 * concrete binding hands to it. The static inflate methods produce that binding by inflating
 * R.layout.fragment_my_accounts through ViewDataBinding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.product.myaccount.ProfileGlammInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMyAccountsBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ProfileGlammInfoView glammInfoFirst;

    @NonNull
    public final ProfileGlammInfoView glammInfoSecond;

    @NonNull
    public final ProfileGlammInfoView glammInfoThird;

    /**
     * This is a ConstraintLayout Group, so visibility set on it applies to every view it
     * references in the layout.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView headerText;

    protected FragmentMyAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, Barrier barrier2, Button actionButton, ProfileGlammInfoView glammInfoFirst, ProfileGlammInfoView glammInfoSecond, ProfileGlammInfoView glammInfoThird, Group contentGroup, CircleImageView profileImage, RecyclerView menuList, TextView nameText, TextView subtitleText, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.glammInfoFirst = glammInfoFirst;
        this.glammInfoSecond = glammInfoSecond;
        this.glammInfoThird = glammInfoThird;
        this.contentGroup = contentGroup;
        this.profileImage = profileImage;
        this.menuList = menuList;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
     * root; otherwise root, if non-null, only supplies layout parameters.
     */
    @NonNull
    public static FragmentMyAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyAccountsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object materialComponent) {
        // The cast holds because inflateInternal returns the binding created for this layout id.
        return (FragmentMyAccountsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_accounts, root, attachToRoot, materialComponent);
    }
}
