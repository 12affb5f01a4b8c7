/*
 * Declares the views of the saved-card edit bottom sheet as public final fields, each set once by
 * the constructor from views a subclass has already located. The included progress view is exposed
 * as its own ProgressViewCenterBinding rather than as a plain View. Both static inflate methods
 * inflate R.layout.fragment_edit_saved_card_bottomsheet with no parent and without attaching, so
 * the caller places the returned root itself.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

public abstract class FragmentEditSavedCardBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final TextInputEditText etCardTitle;

  @NonNull
  public final TextInputEditText etNameOnCard;

  @NonNull
  public final ProgressViewCenterBinding progressBinding;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout tilCardTitle;

  @NonNull
  public final TextInputLayout tilNameOnCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in exactly this order, and each argument is stored unchanged.
   * etCardTitle and etNameOnCard share a type, as do tilCardTitle and tilNameOnCard, so swapping
   * either pair would still compile but put the wrong view behind a field.
   */
  protected FragmentEditSavedCardBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveChanges, TextInputEditText etCardTitle,
      TextInputEditText etNameOnCard, ProgressViewCenterBinding progressBinding,
      AppCompatImageView ivClose, TextInputLayout tilCardTitle, TextInputLayout tilNameOnCard,
      TextView tvCardName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveChanges = btnSaveChanges;
    this.etCardTitle = etCardTitle;
    this.etNameOnCard = etNameOnCard;
    this.progressBinding = progressBinding;
    this.ivClose = ivClose;
    this.tilCardTitle = tilCardTitle;
    this.tilNameOnCard = tilNameOnCard;
    this.tvCardName = tvCardName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentEditSavedCardBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the process-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditSavedCardBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEditSavedCardBottomsheetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_edit_saved_card_bottomsheet, null, false, component);
  }
}
