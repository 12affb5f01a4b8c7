/*
 * Declares the views of the frequently-bought-product bottom sheet as public final fields: seven
 * buttons, three linear layouts, four text views, a progress bar, the root ConstraintLayout and a
 * ViewPager2. The constructor stores each view a subclass has located. The static inflate methods
 * create the tree from R.layout.fragment_frequently_bought_product_bottom_sheet, and the shorter
 * one fills in the default DataBindingComponent. The many same-typed parameters make argument
 * order the main thing a subclass must keep, since a wrong order still compiles.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdaro.ecommerce.R;

public abstract class FragmentFrequentlyBoughtProductBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final Button seventhButton;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Seven Button and four TextView parameters appear in a fixed sequence. For example, a subclass
   * passing seventhButton's view in fifthButton's place would compile and silently swap the two
   * fields.
   */
  protected FragmentFrequentlyBoughtProductBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier firstRowBarrier, Button firstButton, Button secondButton,
      Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton,
      Button seventhButton, ConstraintLayout firstRow, Guideline guideline,
      Barrier barrierBottom, LinearLayout linearLayout, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, ProgressBar progressBar,
      ConstraintLayout rootLayout, ViewPager2 viewPager, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @NonNull
  public static FragmentFrequentlyBoughtProductBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrequentlyBoughtProductBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned in both cases.
    return (FragmentFrequentlyBoughtProductBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_frequently_bought_product_bottom_sheet, root, attachToRoot, component);
  }
}
