/*
 * Declares the view handles and bindable text properties for the payment-intent screen, plus its
 * inflate entry points. Each String property is protected and changed through an abstract setter.
 * The implementation overrides that setter to store the value, mark a dirty bit and request a
 * rebind. Only the app-not-launched text also has a getter here. The countdown timer is exposed
 * like the other handles, as a final public field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout;

public abstract class FragmentCredIntentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @Bindable
  protected String amount;

  @Bindable
  protected String title;

  @Bindable
  protected String footer;

  @Bindable
  protected String payeeName;

  @NonNull
  public final View horizontalLine;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String note;

  @Bindable
  protected String mAppNotLaunchedText;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final CountdownTimerWithCustomLayout timer;

  @NonNull
  public final TextView amountToPayText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView payeeNameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final android.widget.TextView appNotLaunchedTextView;

  /**
   * Parameters are filled positionally from the binding-array casts in the implementation, so
   * their order must match those casts exactly.
   */
  protected FragmentCredIntentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, Guideline guidelineVertical53, View horizontalLine,
      ImageView paymentIcon, CountdownTimerWithCustomLayout timer, TextView amountToPayText,
      TextView amountText, TextView titleText, TextView subtitleText, TextView payeeNameText,
      TextView noteText, TextView footerText, android.widget.TextView appNotLaunchedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNotLaunchedTextView = appNotLaunchedTextView;
    this.backArrow = backArrow;
    this.horizontalLine = horizontalLine;
    this.paymentIcon = paymentIcon;
    this.timer = timer;
    this.amountToPayText = amountToPayText;
    this.amountText = amountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.payeeNameText = payeeNameText;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  /**
   * Setters schedule a rebind rather than touching views directly; the text reaches the screen
   * when executeBindings runs.
   */
  public abstract void setAmount(@Nullable String amount);

  public abstract void setTitle(@Nullable String title);

  public abstract void setFooter(@Nullable String footer);

  public abstract void setPayeeName(@Nullable String payeeName);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setNote(@Nullable String note);

  /** The "app not launched?" line shown next to the open-CRED link. */
  @Nullable
  public String getAppNotLaunchedText() {
    // Returns whatever the last setAppNotLaunchedText stored, or null until it is first called.
    return mAppNotLaunchedText;
  }

  public abstract void setAppNotLaunchedText(@Nullable String appNotLaunchedText);

  @NonNull
  public static FragmentCredIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCredIntentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the implementation bound to fragment_cred_intent. That constructor runs
    // invalidateAll, so the first bind pushes the current values, initially null, into the text
    // views.
    return ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.fragment_cred_intent, root, attachToRoot, component);
  }
}
