/*
 * Gives typed access to the action button, a ConstraintLayout, a divider and three text views of
 * the dialog_filter_bottom_sheet layout. inflate passes the default binding component to
 * inflateWithComponent, which inflates the layout into the given parent and casts the result to
 * this type. The constructor receives the layout's views in a fixed parameter order and assigns
 * its final fields from them.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class DialogFilterBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  protected DialogFilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Barrier actionButtonBarrier, ConstraintLayout rootLayout, Barrier titleBarrier,
      FrameLayout dialogFilterList, FrameLayout dialogFilterSubcategoryList, Guideline guideline12,
      NestedScrollView subCategoryContainerLayout, View divider, TextView titleText, TextView subtitleText,
      TextView valueText) {
    // The superclass records the root and field count first, and then each final field is assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  
  @NonNull
  public static DialogFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // parameters, which suits a dialog that takes the view as its content.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DialogFilterBottomSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the alert dialog binding, this forwards the caller's parent and attach flag to
    // inflateInternal.
    return (DialogFilterBottomSheetBinding)inflateInternal(inflater, R.layout.dialog_filter_bottom_sheet, root, attachToRoot, component);
  }
}
