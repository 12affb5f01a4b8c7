/*
 * Abstract binding type for the progressdialog layout. It declares no views or variables and
 * passes its arguments straight to ViewDataBinding.
 */
package com.ixdaro.android.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressdialogBinding extends ViewDataBinding {
  protected ProgressdialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
