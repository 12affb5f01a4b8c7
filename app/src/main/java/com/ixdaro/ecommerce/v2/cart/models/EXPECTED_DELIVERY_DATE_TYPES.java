/*
 * Expected delivery date kinds, each paired with the backend bucket string it maps to, for example
 * min_date to "2" and default_ to "0". @Keep preserves the constant names.
 */
package com.ixdaro.ecommerce.v2.cart.models;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public enum EXPECTED_DELIVERY_DATE_TYPES {
    min_date("2"),
    max_date("3"),
    range_date("1"),
    default_("0");

    @NotNull
    private final String backendBucketName;

    EXPECTED_DELIVERY_DATE_TYPES(String backendBucketName) {
        this.backendBucketName = backendBucketName;
    }

    @NotNull
    public final String getBackendBucketName() {
        return this.backendBucketName;
    }
}
