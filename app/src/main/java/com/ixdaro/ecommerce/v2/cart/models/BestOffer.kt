/*
 * Holds the best-offer summary with per-channel offer lists, and lookups that return the first
 * matching UPI, net banking or wallet offer, or null when the list is absent or nothing matches.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BestOffer(
        @SerializedName("best_offer")
        val bestOffer: String? = null,
        @SerializedName("contains_offer")
        val containsOffer: Boolean? = null,
        @SerializedName("offer_id")
        val offerId: String? = null,
        @SerializedName("effective_amount")
        val effectiveAmount: String? = null,
        @SerializedName("upi_offers")
        val upiOffers: UpiOffers? = null,
        @SerializedName("wallet_offers")
        val walletOffers: List<WalletOffer>? = null,
        @SerializedName("nb_offers")
        val netBankingOffers: List<NetBankingOffer>? = null
) {
    /**
     * Searches only upiOffers.collect, ignoring case; entries whose vpaHandle is null never match.
     */
    fun findUpiOfferBySuffix(vpaSuffix: String): UpiOffer? {
        return upiOffers?.collect?.firstOrNull { it.vpaHandle?.equals(vpaSuffix, ignoreCase = true) == true }
    }

    fun findNetBankingOffer(bankCode: String): NetBankingOffer? {
        return netBankingOffers?.firstOrNull { it.bank.equals(bankCode, ignoreCase = true) }
    }

    /**
     * Searches upiOffers.intent rather than collect, comparing appCode to code without regard to
     * case.
     */
    fun findUpiOfferByCode(code: String?): UpiOffer? {
        return upiOffers?.intent?.firstOrNull { it.appCode.equals(code, ignoreCase = true) }
    }

    /**
     * Unlike the other lookups this compares with case, so a code differing only in letter case
     * finds nothing.
     */
    fun findWalletOffer(walletCode: String): WalletOffer? {
        return walletOffers?.firstOrNull { it.walletCode.equals(walletCode) }
    }
}
