/*
 * Gives typed access to the bite-sized content tag list layout: an included progress binding and a
 * RecyclerView. The static methods inflate the layout through ViewDataBinding.inflateInternal and
 * cast the result to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentBiteSizedContentTagListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressViewCenterBinding progressView;

  @NonNull
  public final RecyclerView tagList;

  /**
   * A subclass supplies both views after locating them. The final fields keep those references for
   * the binding's lifetime.
   */
  protected FragmentBiteSizedContentTagListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressViewCenterBinding progressView, RecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.tagList = tagList;
  }

  @NonNull
  public static FragmentBiteSizedContentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null when DataBindingUtil holds none.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBiteSizedContentTagListBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only if the layout id resolves to a subclass of this binding type.
    return (FragmentBiteSizedContentTagListBinding)ViewDataBinding.<FragmentBiteSizedContentTagListBinding>inflateInternal(inflater, R.layout.fragment_bite_sized_content_tag_list, root, attachToRoot, component);
  }
}
