/*
 * Exposes the image, share icon and share text views of the item_bite_sized_content_description
 * layout as non-null fields, and provides static inflate methods for that layout. Inflation goes
 * through ViewDataBinding.inflateInternal. The subclass that follows then locates the views and
 * passes them to the protected constructor, which keeps three of them as public fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemBiteSizedContentDescriptionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView biteSizeDescriptionImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareText;

  /**
   * Stores views that the caller has already located, matching each one to a field by its
   * parameter position. The barrier and group arguments must still be supplied, with the right
   * types, for the call to compile.
   */
  protected ItemBiteSizedContentDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView biteSizeDescriptionImage, ImageView shareImage,
      Barrier shareBarrier, Group shareGroup, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biteSizeDescriptionImage = biteSizeDescriptionImage;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @NonNull
  public static ItemBiteSizedContentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBiteSizedContentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_bite_sized_content_description under root, honouring attachToRoot,
    // and returns the binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bite_sized_content_description, root, attachToRoot, component);
  }

}
