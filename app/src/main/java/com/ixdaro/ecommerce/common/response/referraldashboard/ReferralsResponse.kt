/*
 * Models referral dashboard counts together with the consumers who only registered, each of which
 * is Parcelable so it can be flattened into an Android Parcel and rebuilt from it.
 */
package com.ixdaro.ecommerce.common.response.referraldashboard

import android.os.Parcel
import android.os.Parcelable

data class ReferralsResponse(
    var onlyRegistered: Int = 0,
    var onlyRegisteredConsumers: ArrayList<OnlyRegisteredConsumer>? = null,
    var purchased: Int = 0,
    var totalRegistered: Int = 0
) {
    data class OnlyRegisteredConsumer(
        val countryCode: String?,
        val mobileNumber: Long?,
        val name: String?,
        val registeredTS: String?
    ) : Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them, so reordering one side alone shifts
         * values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(countryCode)
            parcel.writeValue(mobileNumber)
            parcel.writeString(name)
            parcel.writeString(registeredTS)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR, the static field Android requires to rebuild Parcelable instances.
         */
        companion object CREATOR : Parcelable.Creator<OnlyRegisteredConsumer> {
            override fun createFromParcel(parcel: Parcel): OnlyRegisteredConsumer {
                return OnlyRegisteredConsumer(parcel)
            }

            override fun newArray(size: Int): Array<OnlyRegisteredConsumer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
