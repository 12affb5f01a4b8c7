/*
 * Declares the knowledgebase fragment binding, exposing a message TextView and a ViewStubProxy as
 * final fields. The inflate overloads load R.layout.fragment_knowledgebase through
 * inflateInternal, and the shorter overload supplies DataBindingUtil's default component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixdaro.ecommerce.R;

public abstract class FragmentKnowledgebaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  /**
   * A ViewStubProxy wraps a ViewStub. The stub's layout is inflated only when requested, and the
   * proxy then gives access to the inflated view and its binding, if any.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  protected FragmentKnowledgebaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, ViewStubProxy stubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.stubProxy = stubProxy;
  }

  /**
   * Inflates fragment_knowledgebase, using DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static FragmentKnowledgebaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKnowledgebaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the concrete binding that matches this layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_knowledgebase, root, attachToRoot, component);
  }
}
