/*
 * Gives typed access to the count, label and know-more text views of a my-account row. inflate
 * hands the layout resource to ViewDataBinding.inflateInternal, which builds the concrete
 * subclass. That subclass then passes the three located views to the protected constructor, which
 * stores them in final fields for callers to fill in.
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

import com.ixdaro.ecommerce.R;

public abstract class ItemMyAccountLabelCountBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvLabel;

  /**
   * Expects views already found in the hierarchy; the order of the three parameters must match the
   * casts made by the subclass.
   */
  protected ItemMyAccountLabelCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCount, TextView tvKnowMore, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvKnowMore = tvKnowMore;
    this.tvLabel = tvLabel;
  }

  /**
   * Forwards with the default binding component, so callers need not supply one.
   */
  @NonNull
  public static ItemMyAccountLabelCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated row is added to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ItemMyAccountLabelCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyAccountLabelCountBinding>inflateInternal(inflater, R.layout.item_my_account_label_count, root, attachToRoot, component);
  }
}
