/*
 * Binds a child contact row layout whose only exposed view is a selection checkbox. The static
 * inflate methods create the concrete binding for that layout and return it through this type.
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

public abstract class RvItemsContactsChildBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox contactSelection;

  protected RvItemsContactsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox contactSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSelection = contactSelection;
  }

  @NonNull
  public static RvItemsContactsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the overload below can be reached without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsContactsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // its layout parameters.
    return ViewDataBinding.<RvItemsContactsChildBinding>inflateInternal(inflater, R.layout.rv_items_contacts_child, root, attachToRoot, component);
  }
}
