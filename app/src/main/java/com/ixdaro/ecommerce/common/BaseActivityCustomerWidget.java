package com.ixdaro.ecommerce.common;

import java.util.LinkedHashMap;

/**
 * Adds nothing to BaseActivityCustomer beyond a constructor that discards its map.
 */
public abstract class BaseActivityCustomerWidget extends BaseActivityCustomer {

    public BaseActivityCustomerWidget() {
        // allocated and discarded; no view cache is kept
        new LinkedHashMap<>();
    }
}
