/*
 * Binds a contact-group row layout and exposes its checkbox, circular profile image and separator
 * view as final fields, so an adapter can reach them without view lookups. A concrete subclass
 * fills these fields from the inflated view tree, and the static inflate methods return that
 * subclass through this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RvItemContactsGroupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox contactSelection;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final View separator;

  protected RvItemContactsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox contactSelection, CircleImageView profilePic, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSelection = contactSelection;
    this.profilePic = profilePic;
    this.separator = separator;
  }

  @NonNull
  public static RvItemContactsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component to the four-argument overload, so callers
    // do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemContactsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root. Otherwise root only supplies
    // its layout parameters.
    return ViewDataBinding.<RvItemContactsGroupBinding>inflateInternal(inflater, R.layout.rv_item_contacts_group, root, attachToRoot, component);
  }
}
