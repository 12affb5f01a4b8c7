/*
 * Holds the single TextView of a language-selection item; the concrete subclass passes it to the
 * protected constructor, which stores it in a final field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLanguage;

  protected ItemLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLanguage = tvLanguage;
  }
}
