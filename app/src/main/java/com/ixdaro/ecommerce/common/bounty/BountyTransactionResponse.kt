/*
 * Models a paged wallet-transaction reply as Gson-mapped, Parcelable data classes: the top level
 * holds a balance, a record count and a list of transactions, and each transaction may hold a
 * metadata object. Every property is nullable with a null default, so Kotlin generates a
 * no-argument constructor and any key missing from the JSON leaves its property null. @Parcelize
 * generates the parcel code, and each nested type is itself Parcelable so the whole tree can be
 * written to a Parcel.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BountyTransactionResponse(
        @SerializedName("currentBalance")
        val currentBalance: Int? = null,
        @SerializedName("totalRecords")
        val totalRecords: Int? = null,
        @SerializedName("walletTransactionsResponses")
        val walletTransactionsResponses: List<BountyWalletTransaction>? = null,
        @SerializedName("relationalData")
        val relationalData: BountyRelationalData? = null
) : Parcelable {

    /**
     * Each entry carries the balance before and after plus the amount; nothing here checks that
     * these agree, and transactionType stays a raw Int with no mapping.
     */
    @Parcelize
    data class BountyWalletTransaction(
            @SerializedName("_id")
            val _id: String? = null,
            @SerializedName("currentBalance")
            val currentBalance: Int? = null,
            @SerializedName("previousBalance")
            val previousBalance: Int? = null,
            @SerializedName("comments")
            val comments: String? = null,
            @SerializedName("transactionAmount")
            val transactionAmount: Int? = null,
            @SerializedName("transactionType")
            val transactionType: Int? = null,
            @SerializedName("identifier")
            val identifier: String? = null,
            @SerializedName("vendorCode")
            val vendorCode: String? = null,
            @SerializedName("metaData")
            val metaData: BountyWalletMeta? = null,
            @SerializedName("source")
            val source: String? = null,
            @SerializedName("transactionUniqueId")
            val transactionUniqueId: String? = null,
            @SerializedName("createdAt")
            val createdAt: String? = null,
            @SerializedName("updatedAt")
            val updatedAt: String? = null

    ) : Parcelable {

        /**
         * isExpiryProcessed is kept as an Int, not a Boolean, so whatever number the JSON holds
         * passes through; both dates stay unparsed strings.
         */
        @Parcelize
        data class BountyWalletMeta(
                @SerializedName("vendorName")
                val vendorName: String? = null,
                @SerializedName("isExpiryProcessed")
                val isExpiryProcessed: Int? = null,
                @SerializedName("expiryDate")
                val expiryDate: String? = null,
                @SerializedName("advancedExpiryDate")
                val advancedExpiryDate: String? = null
        ) : Parcelable
    }
}
