/*
 * Gives a BaseFragmentDisposable subclass a viewsById map from Integer to View and overrides
 * clearViewCache to empty it. onDestroyView runs the superclass first and then clears the map,
 * dropping every View kept from the destroyed layout.
 */
package com.ixdaro.ecommerce.common;

import android.view.View;

import com.ixdaro.ecommerce.base.BaseFragmentDisposable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragmentDisposableWidget extends BaseFragmentDisposable {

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
