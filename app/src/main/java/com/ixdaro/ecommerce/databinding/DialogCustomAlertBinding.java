/*
 * Gives typed access to the title, message, yes and no buttons and the two divider lines of the
 * dialog_custom_alert layout. inflate passes the default binding component to
 * inflateWithComponent, which inflates the layout and casts the result. The constructor keeps each
 * view it receives in a final field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class DialogCustomAlertBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Typed as a plain View because it only draws a line, so only View methods are available.
   */
  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  protected DialogCustomAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNo, TextView btnYes, TextView tvAlertMessage, TextView tvAlertTitle,
      View viewHorizontalLine, View viewVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  
  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DialogCustomAlertBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attachment, so the root gets no layout parameters from a
    // container. The caller must place the view itself, for example as a dialog's content.
    return (DialogCustomAlertBinding)inflateInternal(inflater, R.layout.dialog_custom_alert, null, false, component);
  }
}
