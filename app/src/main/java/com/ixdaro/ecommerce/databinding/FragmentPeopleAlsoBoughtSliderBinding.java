/*
 * Holds the root ConstraintLayout, the list and the header text of the people-also-bought slider
 * layout. Its inflate methods build fragment_people_also_bought_slider through
 * ViewDataBinding.inflateInternal, using either the default component or one that is passed in.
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

public abstract class FragmentPeopleAlsoBoughtSliderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView peopleAlsoBoughtList;
    @NonNull
    public final TextView headerText;

    /**
     * rvPeopleAlsoBought is stored as peopleAlsoBoughtList and tvHeader as headerText; the root
     * itself is also exposed as rootLayout.
     */
    protected FragmentPeopleAlsoBoughtSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView rvPeopleAlsoBought, TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.peopleAlsoBoughtList = rvPeopleAlsoBought;
        this.headerText = tvHeader;
    }

    /**
     * Same as the four-argument form, with DataBindingUtil's default component filled in.
     */
    @NonNull
    public static FragmentPeopleAlsoBoughtSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPeopleAlsoBoughtSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_people_also_bought_slider, root, attachToRoot, component);
    }
}
