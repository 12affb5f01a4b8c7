/*
 * Exposes the tutorial image and the skip-and-start button of a bound layout as final public
 * fields, set once by the protected constructor that subclasses call after they locate the views.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCamSkinAnalyserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkipAndStart;

  @NonNull
  public final ImageView ivTutorial;

  protected FragmentCamSkinAnalyserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkipAndStart, ImageView ivTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkipAndStart = btnSkipAndStart;
    this.ivTutorial = ivTutorial;
  }
}
