/*
 * Holds one tracking scan for a delivery request, read from JSON by Gson and parcelable for
 * passing between Android components. Every field is nullable with a null default, so entries
 * missing any key still deserialize. The scan date, time and location fields accept both
 * snake_case and camelCase keys. The companion's binding adapter lets data-binding layouts show
 * these strings in a TextView, title-cased when non-empty.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.utility.toTitleCase
import kotlinx.android.parcel.Parcelize
import kotlin.jvm.JvmStatic

@Parcelize
data class TrackingData(
    @SerializedName("scan")
    var scan: String? = null,
    @SerializedName(value = "scan_date", alternate = ["scanDate"])
    var scan_date: String? = null,
    @SerializedName(value = "scan_time", alternate = ["scanTime"])
    var scan_time: String? = null,
    @SerializedName(value = "scanned_location", alternate = ["scannedLocation"])
    var scanned_location: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("deliveryRequestId")
    var deliveryRequestId: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("invoiceNumber")
    var invoiceNumber: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("orderNumber")
    var orderNumber: String? = null,
    @SerializedName("requestFor")
    var requestFor: String? = null,
    @SerializedName("statusId")
    var statusId: Int? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("userType")
    var userType: String? = null,
    @SerializedName("vendorCode")
    var vendorCode: String? = null
) : Parcelable {

    companion object{
        @BindingAdapter()
        @JvmStatic
        fun bindText(textView: TextView, text: String?) {
            // Null and empty text both give length 0, so the view is cleared to "" rather than
            // showing the word null.
            textView.text = if ((text?.length ?: 0) > 0) {
                // The !! cannot throw here, because the length check above passes only for
                // non-null text.
                text!!.toTitleCase()
            } else {
                ""
            }
        }
    }

}
