/*
 * Gson model of which payment options are enabled: card, credit and debit flags, per-network and
 * per-bank maps, a wallet map keyed by name, and UPI flags. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor. Through that constructor, keys
 * missing from the JSON keep their defaults, null for every field of the outer class.
 */
package com.ixdaro.ecommerce.common.data.local.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PaymentMode (
        var entity: String? = null,
        var card: Boolean? = null,
        @SerializedName("credit_card")
        var creditCard: Boolean? = null,

        @SerializedName("debit_card")
        var debitCard: Boolean? = null,

        @SerializedName("card_networks")
        var cardNetworks: HashMap<String, Int>? = null,

        var amex: Boolean? = null,

        var netbanking: HashMap<String, String>? = null,

        var wallet: HashMap<String, Boolean>? = null,

        var upi: Boolean? = null,

        @SerializedName("upi_intent")
        var upiIntent: Boolean? = null


) {

        /**
         * Pairs a wallet name with a validity flag; it has no serialized names, so JSON field
         * names must match the property names exactly.
         */
        data class Wallet(
                var walletName: String,
                var isValidWallet: Boolean
        )

        /**
         * One selectable payment entry. When the key is absent, isIntentType defaults to true and
         * isDummyTitle to false; addUpiIdEntry builds one with a null code and isIntentType false.
         */
        data class ChildPaymentMethod(

                @SerializedName("code")
                val code: String? = null,

                @SerializedName("name")
                val name: String? = null,

                @SerializedName("imageUrl")
                val imageUrl: String? = null,

                @SerializedName("android_package")
                val packageName: String? = null,

                @SerializedName("isIntentType")
                val isIntentType: Boolean? = true,

                @SerializedName("android_scheme")
                val androidScheme: String? = null,

                @SerializedName("isDummyTitle")
                val isDummyTitle: Boolean? = false
        )
}
