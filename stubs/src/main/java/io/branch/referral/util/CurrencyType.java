// Stand-in for the Branch SDK's currency type (io.branch.sdk.android:library), which can't be had here.
package io.branch.referral.util;

public enum CurrencyType {
    AED, INR, SAR, USD;

    public static CurrencyType getValue(String name) {
        for (CurrencyType c : values()) if (c.name().equals(name)) return c;
        return null;
    }
}
