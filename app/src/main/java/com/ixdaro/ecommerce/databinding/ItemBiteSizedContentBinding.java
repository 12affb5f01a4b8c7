/*
 * Exposes the views of the item_bite_sized_content layout as typed, non-null fields and offers
 * static inflate methods that build a binding for that layout. The inflate overloads go through
 * ViewDataBinding.inflateInternal. The subclass that follows locates the views and passes them to
 * the protected constructor, which keeps the item parent, the image and the description.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemBiteSizedContentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView biteSizeImage;

  @NonNull
  public final TextView biteSizeImageDescription;

  @NonNull
  public final ConstraintLayout itemParent;

  /**
   * Receives views already found in the inflated hierarchy and stores each one by position, so
   * callers must keep this parameter order and types or the wrong view lands in a field.
   */
  protected ItemBiteSizedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemParent, CardView imageCard, ImageView biteSizeImage,
      TextView biteSizeImageDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParent = itemParent;
    this.biteSizeImage = biteSizeImage;
    this.biteSizeImageDescription = biteSizeImageDescription;
  }

  @NonNull
  public static ItemBiteSizedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default binding component, so this overload acts exactly like the
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBiteSizedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_bite_sized_content under root, honouring attachToRoot as
    // LayoutInflater does, and returns the result typed as this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bite_sized_content, root, attachToRoot, component);
  }

}
