/*
 * Holds typed references for a web view page: the WebView and the binding of the included centered
 * progress view. The protected constructor stores these two from the arguments a subclass passes.
 * The inflate overloads create an instance by inflating R.layout.fragment_web_view.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixdaro.ecommerce.R;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * This is the included layout's own binding, so the progress view's widgets are reached through
   * it rather than through fields of this class.
   */
  @NonNull
  public final ProgressViewCenterBinding progressViewCenter;

  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, WebView webView, ProgressViewCenterBinding progressViewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progressViewCenter = progressViewCenter;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }
}
