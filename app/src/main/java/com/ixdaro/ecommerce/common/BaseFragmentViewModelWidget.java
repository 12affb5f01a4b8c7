/*
 * Gives a BaseFragmentViewModel subclass a viewsById map from Integer to View and overrides
 * clearViewCache to empty it. onDestroyView lets the superclass finish first and then clears the
 * map, so no View from the old layout is held.
 */
package com.ixdaro.ecommerce.common;

import android.view.View;

import com.ixdaro.ecommerce.base.BaseFragmentViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragmentViewModelWidget extends BaseFragmentViewModel {

  @NotNull public Map<Integer, View> viewsById = new LinkedHashMap<>();


  @Override
  public void clearViewCache() {
    viewsById.clear();
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }
}
