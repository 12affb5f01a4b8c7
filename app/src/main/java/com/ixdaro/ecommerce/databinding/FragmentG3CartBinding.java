/*
 * Base type for the G3 cart layout's binding. The constructor passes the binding component, root
 * and watched-field count to ViewDataBinding and keeps contentLayout as a public field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentG3CartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  protected FragmentG3CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrder, Group cartViews, FrameLayout flWidget, Guideline guidelineHalf,
      LinearLayout contentLayout, RecyclerView rvG3Cart, TextView tvTotalOfferPrice,
      TextView tvTotalPrice, TextView txtViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    // FragmentG3CartBindingImpl fills this from slot 1, the LinearLayout that also hosts the
    // included free-shipping footer.
    this.contentLayout = contentLayout;
  }
}
