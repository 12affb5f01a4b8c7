/*
 * Merges a possibly null BankOffers into one new list, with the eligible offers first and then the
 * ineligible ones, each group keeping its own order. A null receiver or a null sublist adds
 * nothing, so the result is never null but may be empty.
 */
package com.ixdaro.ecommerce.v2.cart.models;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BankOffersKt {
    @NotNull
    public static final List<BankOfferItem> flattenBankOffers(@Nullable BankOffers $this$flattenBankOffers) {
        List<BankOfferItem> bankOffers = new ArrayList<>();
        if ($this$flattenBankOffers != null) {
            List<BankOfferItem> list = $this$flattenBankOffers.getEligibleOffers();
                if (list != null) bankOffers.addAll(list);
        }
        if ($this$flattenBankOffers != null) {
            List<BankOfferItem> list = $this$flattenBankOffers.getIneligibleOffers();
                if (list != null) bankOffers.addAll(list);
        }
        return bankOffers;
    }
}
