package com.renvivel.perfectlib.ph.unit.sku;

/**
 * How a downloaded template's SKU settings are kept; the value is stored with the template record.
 */
public enum SkuSetting {
    DEFAULT("default");

    private final String value;

    SkuSetting(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
