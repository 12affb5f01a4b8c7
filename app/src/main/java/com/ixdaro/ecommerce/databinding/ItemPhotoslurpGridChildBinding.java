/*
 * Gives typed access to the two image views of the item_photoslurp_grid_child layout. inflate
 * builds the layout through the data binding library and returns the concrete subclass, which
 * fills the two final fields through the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemPhotoslurpGridChildBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView postImage;

  @NonNull
  public final ImageView playVideoIcon;

  /**
   * _localFieldCount counts watched observable fields; the subclass passes 0.
   */
  protected ItemPhotoslurpGridChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView postImage, ImageView playVideoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postImage = postImage;
    this.playVideoIcon = playVideoIcon;
  }

  @NonNull
  public static ItemPhotoslurpGridChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null; attachToRoot decides whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoslurpGridChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if this layout maps to a class outside this type.
    return (ItemPhotoslurpGridChildBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_photoslurp_grid_child, root, attachToRoot, component);
  }
}
