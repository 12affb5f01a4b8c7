/*
 * Holds final references to the views of the bounty play screen: a list, a button, title and
 * subtitle, several text and image views, two ConstraintLayout groups and the root layout. A
 * subclass constructor looks these up in the inflated layout and passes them in once; the class
 * only stores the references it keeps, and updating text or visibility is left to the code that
 * uses the binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.common.bounty.BountyButton;

public abstract class FragmentBountyPlayBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final BountyButton bountyButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * A ConstraintLayout Group applies visibility and elevation to all the views it references, so
   * hiding one group hides that whole set in a single call.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Unlike the private rootLayout in other bindings, here the root ConstraintLayout is a public
   * field that callers can reach directly.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Parameters are in layout order, so the views the class stores are spread among them; each
   * stored argument goes to the field of the same name, and the root layout arrives as its own
   * argument next to the text views.
   */
  protected FragmentBountyPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, View secondView, BountyButton bountyButton, TextView titleText,
      TextView subtitleText, View thirdView, View fourthView, TextView firstText,
      TextView secondText, TextView thirdText, Group firstGroup, Group secondGroup,
      ImageView firstImage, ImageView secondImage, ConstraintLayout rootLayout,
      TextView fourthText, ProgressBar starProgress, TextView fifthText, TextView sixthText,
      Guideline starProgressGuideline1, Guideline starProgressGuideline2,
      Guideline starProgressGuideline3, TextView seventhText, RecyclerView recycler) {
    // The binding component, root view and observed field count go to ViewDataBinding before any
    // field is set, and every field is final, so the set of views is fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.bountyButton = bountyButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.rootLayout = rootLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.recycler = recycler;
  }
}
