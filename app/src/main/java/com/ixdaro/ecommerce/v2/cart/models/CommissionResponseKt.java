/*
 * Converts an amount to whole units by dividing it by App's amount divisor and flooring the
 * quotient to an int.
 */
package com.ixdaro.ecommerce.v2.cart.models;

import com.ixdaro.ecommerce.common.app.App;

public final class CommissionResponseKt {
    public static final int commissionUnits(int $this$commissionUnits) {
        int units = (int) Math.floor(($this$commissionUnits / App.Companion.getAmountDivisor()));
        return units;
    }
}
