/*
 * Holds the animated contact image, the title and the root ConstraintLayout of the bounty buzz
 * contact item as non-null public fields, filled in once by the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemBountyBuzzContactBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView contactImage;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Assigns each view to its field by parameter position. The subclass that follows supplies them
   * from its mapped view array.
   */
  protected ItemBountyBuzzContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView contactImage, ConstraintLayout rootLayout, TextView contactTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactImage = contactImage;
    this.rootLayout = rootLayout;
    this.contactTitle = contactTitle;
  }
}
