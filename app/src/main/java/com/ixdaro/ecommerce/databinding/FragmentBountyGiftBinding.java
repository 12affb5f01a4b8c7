/*
 * Holds final references to the bounty gift screen's list and to the views of its empty state: a
 * layout holding a background view, an image, a title, a description and a button. A subclass
 * constructor finds these in the inflated layout and passes them in once. The class only stores
 * them; choosing between the list and the empty state is left to the code that uses the binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.common.bounty.BountyButton;

public abstract class FragmentBountyGiftBinding extends ViewDataBinding {
  /**
   * Typed as a plain View rather than a widget subclass, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View emptyStateBg;

  @NonNull
  public final BountyButton emptyStateButton;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Each argument is stored in the field of the same name after ViewDataBinding receives the
   * binding component, root and observed field count.
   */
  protected FragmentBountyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyStateBg, BountyButton emptyStateButton, TextView emptyStateDescription,
      ImageView emptyStateImage, ConstraintLayout emptyStateLayout, TextView emptyStateTitle,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateBg = emptyStateBg;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateTitle = emptyStateTitle;
    this.recycler = recycler;
  }
}
