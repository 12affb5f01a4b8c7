/*
 * Exposes the contacts screen's views as typed fields: a refer button, a select-all checkbox, the
 * root RelativeLayout, the contacts list, a search field and two text views. Static inflate
 * methods create the concrete binding for the fragment_contacts layout.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReferContacts;

  @NonNull
  public final CheckBox cbAllContactsSelection;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvNotCharged;

  /**
   * Views are matched by position, not by name. Any change to this parameter order has to be made
   * in the subclass's super call too, or the casts there would land in the wrong fields.
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReferContacts, CheckBox cbAllContactsSelection, CardView cvSearch,
      LinearLayout llbtmlayout, RelativeLayout rlRoot, RecyclerView rvContacts,
      SearchView svSearch, TextView tvContacts, TextView tvNotCharged) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReferContacts = btnReferContacts;
    this.cbAllContactsSelection = cbAllContactsSelection;
    this.rlRoot = rlRoot;
    this.rvContacts = rvContacts;
    this.svSearch = svSearch;
    this.tvContacts = tvContacts;
    this.tvNotCharged = tvNotCharged;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so most callers only pass the inflater,
    // parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }
}
