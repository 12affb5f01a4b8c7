/*
 * Gives final typed access to the root ConstraintLayout, the RecyclerView and two text views of
 * the item_widget_home_video_holder layout. The three-argument inflate adds the default binding
 * component and defers to the four-argument form, which passes this layout id to inflateInternal
 * and casts the returned binding. A concrete subclass fills the fields once through the protected
 * constructor, after the views have been found in the inflated tree.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemWidgetHomeVideoHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in positional order, so the subclass must pass the description before the
   * title.
   */
  protected ItemWidgetHomeVideoHolderBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, RecyclerView videosList, TextView description, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.rvVideos = videosList;
    this.tvDescription = description;
    this.tvTitle = title;
  }

  @NonNull
  public static ItemWidgetHomeVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWidgetHomeVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWidgetHomeVideoHolderBinding)inflateInternal(inflater, R.layout.item_widget_home_video_holder, root, attachToRoot, component);
  }
}
