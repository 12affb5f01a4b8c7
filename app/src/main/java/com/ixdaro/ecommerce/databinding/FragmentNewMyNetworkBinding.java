/*
 * Declares the abstract base binding for the fragment_new_my_network layout, holding the views and
 * included bindings that a concrete subclass picks out of the inflated tree and passes to the
 * constructor. Both static inflate methods lead to one path: the three-argument one adds the
 * default binding component, and the four-argument one asks ViewDataBinding to inflate this layout
 * and return its binding. Every field is final and set once in the constructor, so fragment code
 * reads them straight after inflation.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Base binding for the new my-network fragment, exposing two included layouts, cards and two
 * lists.
 */
public abstract class FragmentNewMyNetworkBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardReferralSummary;

  /**
   * A binding for the included share layout rather than a plain view, so the views inside that
   * include are reached through this object's own fields.
   */
  @NonNull
  public final ItemDashboardShareBinding itemDashboardShare;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Also an included layout's binding; a subclass can watch it for changes through its local field
   * slots.
   */
  @NonNull
  public final ProgressViewCenterBinding progressViewCenter;

  @NonNull
  public final RecyclerView rvReferralList;

  @NonNull
  public final RecyclerView rvReferralTypeCount;

  /**
   * The two card parameters for type count and list are accepted but not stored; only the summary
   * card becomes a field.
   */
  protected FragmentNewMyNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardReferralTypeCount, CardView cardRvReferralList, CardView cardReferralSummary,
      ItemDashboardShareBinding itemDashboardShare, ConstraintLayout mainView,
      ProgressViewCenterBinding progressViewCenter, RecyclerView rvReferralList,
      RecyclerView rvReferralTypeCount) {
    // The count passed up is the number of local fields the subclass will observe, such as its
    // included bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardReferralSummary = cardReferralSummary;
    this.itemDashboardShare = itemDashboardShare;
    this.mainView = mainView;
    this.progressViewCenter = progressViewCenter;
    this.rvReferralList = rvReferralList;
    this.rvReferralTypeCount = rvReferralTypeCount;
  }

  @NonNull
  public static FragmentNewMyNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so both entry points share one inflation path and differ only in the component
    // passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewMyNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_my_network; attachToRoot follows normal LayoutInflater rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_my_network, root, attachToRoot, component);
  }
}
