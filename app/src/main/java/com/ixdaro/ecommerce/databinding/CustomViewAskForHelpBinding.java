/*
 * Gives typed access to the heading, phone number, call label and call icon views of the
 * custom_view_ask_for_help layout. inflate passes the default binding component to
 * inflateWithComponent. That method inflates the layout and casts the result to this type, and the
 * constructor keeps the views it receives in final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Subclasses supply the views through the protected constructor, and callers get instances from
 * inflate.
 */
public abstract class CustomViewAskForHelpBinding extends ViewDataBinding {

  @NonNull
  public final TextView callHere;
  @NonNull
  public final ImageView callIcon;
  @NonNull
  public final TextView phoneNumber;
  @NonNull
  public final TextView tvForAllWomen;

  protected CustomViewAskForHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,Barrier barrier,
      TextView callHere, ImageView callIcon, TextView phoneNumber, TextView tvForAllWomen) {
    super(_bindingComponent, _root, _localFieldCount);

    this.callHere = callHere;
    this.callIcon = callIcon;
    this.phoneNumber = phoneNumber;
    this.tvForAllWomen = tvForAllWomen;
  }

  
  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CustomViewAskForHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static CustomViewAskForHelpBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomViewAskForHelpBinding)inflateInternal(inflater, R.layout.custom_view_ask_for_help, root, attachToRoot, component);
  }
}
