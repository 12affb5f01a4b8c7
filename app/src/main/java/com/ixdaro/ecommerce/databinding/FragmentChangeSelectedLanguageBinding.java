/*
 * Declares typed, non-null references to the language list and apply text view of
 * fragment_change_selected_language, plus the factories that inflate it. The short inflate passes
 * DataBindingUtil's default component to the deprecated overload. That overload hands the layout
 * id to ViewDataBinding.inflateInternal, whose generic result is returned as this abstract type,
 * so callers never name the concrete class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentChangeSelectedLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView txtvwApply;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks, forwarded
   * unchanged to ViewDataBinding.
   */
  protected FragmentChangeSelectedLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvLanguages, TextView txtvwApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLanguages = rvLanguages;
    this.txtvwApply = txtvwApply;
  }

  @NonNull
  public static FragmentChangeSelectedLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSelectedLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_selected_language, root, attachToRoot, component);
  }
}
