/*
 * Reply to a contact sync: message, success flag read from the "status" key, and a timestamp.
 */
package com.ixdaro.ecommerce.common.response.contacts

import com.google.gson.annotations.SerializedName

data class SyncContactResponse (

        @SerializedName("message") var message : String? = null,
        @SerializedName("status") var mStatus : Boolean? = null,
        @SerializedName("timeStamp") var timeStamp : String? = null

)
