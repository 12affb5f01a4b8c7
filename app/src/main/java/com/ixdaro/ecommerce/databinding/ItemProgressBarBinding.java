/*
 * Abstract binding for a layout with a progress bar; its constructor forwards the component, the
 * root and the local field count to ViewDataBinding and keeps no field for the ProgressBar
 * argument.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ItemProgressBarBinding extends ViewDataBinding {
  protected ItemProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
