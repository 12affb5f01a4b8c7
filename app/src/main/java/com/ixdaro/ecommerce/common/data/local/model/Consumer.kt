/*
 * Holds a consumer profile as a mutable Parcelable. Every property has a default, so Consumer()
 * gives null strings, false flags and consumerId 0.
 */
package com.ixdaro.ecommerce.common.data.local.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Consumer(
    var deviceType : String? = null,
    var userId : String? = null,
    var firstName : String? = null,
    var lastName: String? = null,
    var mobileNumber: String? = null,
    var email : String? = null,
    var gender : String? = null,
    var dob : String? = null,
    var registeredTS : String? = null,
    var acceptedTerms : Boolean? = false,
    var adult: Boolean? = false,
    var enabled: Boolean? = false,
    var consumerId : Long? = 0
) : Parcelable {

    /**
     * Replaces the data-class toString with a fixed layout that quotes string fields, so nulls
     * print as 'null': Consumer() ends with "acceptedTerms=false, adult=false, enabled=false,
     * consumerId=0}".
     */
    override fun toString(): String {
        return "Consumer{deviceType='$deviceType', userId='$userId', firstName='$firstName', lastName='$lastName'" +
                ", mobileNumber='$mobileNumber', email='$email', gender='$gender', dob='$dob'" +
                ", registeredTS='$registeredTS', acceptedTerms=$acceptedTerms, adult=$adult, enabled=$enabled" +
                ", consumerId=$consumerId}"
    }
}
