/*
 * Holds the side tables a feed response refers to by key: raw JSON objects of users, topics and
 * products, a follower list and a blocked-user map. FeedResponse looks entries up here and parses
 * them on demand. Its hand-written Parcelable carries none of these fields across a parcel.
 */
package com.g3.community_core.data.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.g3.community_core.data.model.user.BlockedUserResponse
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class RelationalData(
    @SerializedName("identifiers") val identifiers: JsonObject? = null,
    @SerializedName("topics") val topics: JsonObject? = null,
    @SerializedName("products") val products: JsonObject? = null,
    @SerializedName("followerList") val followerList: List<String>? = null,
    @SerializedName("blockedUser") val blockedUser: HashMap<String, BlockedUserResponse>? = null
) : Parcelable {

    // Nothing is written; reading back yields an empty instance.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationalData> {
        /**
         * Reads nothing, matching writeToParcel, so the parcel position stays aligned for whatever
         * follows.
         */
        override fun createFromParcel(parcel: Parcel): RelationalData {
            return RelationalData()
        }

        override fun newArray(size: Int): Array<RelationalData?> {
            return arrayOfNulls(size)
        }
    }
}
