/*
 * Extends BaseFragmentCustomer with a viewsById map from Integer to View. The map is emptied after
 * the superclass's onDestroyView runs, so no View from the torn-down layout stays referenced.
 */
package com.ixdaro.ecommerce.common;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragmentCustomerWidget extends BaseFragmentCustomer {

    public BaseFragmentCustomerWidget() {
    }

    @NotNull
    public Map<Integer, View> viewsById = new LinkedHashMap<>();


    public void clearViewCache() {
        viewsById.clear();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
