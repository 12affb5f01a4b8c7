/*
 * Holds typed references to the three views of the questionnaire calendar item layout and inflates
 * that layout through the data binding library. The static inflate methods pass the layout
 * resource to ViewDataBinding.inflateInternal, which builds the concrete binding. The constructor
 * then stores each view once in a final field. No bindable variables are declared, so callers fill
 * the views themselves.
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

public abstract class ItemQuestionnaireCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView weekDayNames;

  @NonNull
  public final RecyclerView weekDayValues;

  @NonNull
  public final TextView monthName;

  protected ItemQuestionnaireCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView weekDayNames, RecyclerView weekDayValues, TextView monthName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekDayNames = weekDayNames;
    this.weekDayValues = weekDayValues;
    this.monthName = monthName;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so callers that
   * never set a component need not supply one.
   */
  @NonNull
  public static ItemQuestionnaireCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionnaireCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionnaireCalendarBinding>inflateInternal(inflater, R.layout.item_questionnaire_calendar, root, attachToRoot, component);
  }
}
