/*
 * Gives typed access to the views of the item_personalized_top_view layout: a greeting, a name, a
 * tag line, a points value with its placeholder, and a Group around the points views. inflate
 * builds the layout through the data binding library and returns the concrete subclass. That
 * subclass's constructor passes each located view to the protected constructor here. The fields
 * are final, so a caller holds the same views for as long as the binding lives.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemPersonalizedTopViewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides them all together.
   */
  @NonNull
  public final Group glammPointsGroup;

  @NonNull
  public final TextView glammPoint;

  @NonNull
  public final TextView glammPointPlaceHolder;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final TextView personNameText;

  @NonNull
  public final TextView tagLineText;

  @NonNull
  public final TextView youHaveText;

  /**
   * _localFieldCount counts the observable fields to watch; the subclass passes 0.
   */
  protected ItemPersonalizedTopViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group glammPointsGroup, TextView glammPoint,
      TextView glammPointPlaceHolder, TextView helloText, TextView personNameText,
      TextView tagLineText, TextView youHaveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glammPointsGroup = glammPointsGroup;
    this.glammPoint = glammPoint;
    this.glammPointPlaceHolder = glammPointPlaceHolder;
    this.helloText = helloText;
    this.personNameText = personNameText;
    this.tagLineText = tagLineText;
    this.youHaveText = youHaveText;
  }

  @NonNull
  public static ItemPersonalizedTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null. root only supplies layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalizedTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if this layout resource is bound to a class outside this type.
    return (ItemPersonalizedTopViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_personalized_top_view, root, attachToRoot, component);
  }
}
