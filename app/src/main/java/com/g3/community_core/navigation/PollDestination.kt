/*
 * Describes a poll list destination filtered by any mix of topic slug, hashtag name and user
 * identifier, plus a bottom-padding flag, and carries it through an Android Parcel. A Parcel holds
 * no field names, so writeToParcel and the CREATOR must keep the same field order. Equality and
 * hashing cover all four fields, so the same filters with different padding count as different
 * destinations.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

class PollDestination(
    val topicSlug: String? = null,
    val hashTagName: String? = null,
    val userIdentifier: String? = null,
    val shouldAddBottomPadding: Boolean = false
) : NavigationDestination() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(topicSlug)
        out.writeString(hashTagName)
        out.writeString(userIdentifier)
        // The flag travels as 1 or 0, and createFromParcel treats any non-zero int as true.
        out.writeInt(if (shouldAddBottomPadding) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollDestination) return false
        val that = other

        if (topicSlug != that.topicSlug) return false
        if (hashTagName != that.hashTagName) return false
        return if (userIdentifier != that.userIdentifier) false else shouldAddBottomPadding == that.shouldAddBottomPadding
    }

    override fun hashCode(): Int {
        // Null strings add 0, so with all three filters null and padding true the result is
        // 31*(31*(31*0+0)+0)+1 = 1.
        var result = if (topicSlug != null) topicSlug.hashCode() else 0
        result = 31 * result + (if (hashTagName != null) hashTagName.hashCode() else 0)
        result = 31 * result + (if (userIdentifier != null) userIdentifier.hashCode() else 0)
        result = 31 * result + if (shouldAddBottomPadding) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PollDestination(topicSlug=$topicSlug, hashTagName=$hashTagName, userIdentifier=$userIdentifier, shouldAddBottomPadding=$shouldAddBottomPadding)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollDestination> = object : Parcelable.Creator<PollDestination> {
            override fun createFromParcel(`in`: Parcel): PollDestination {
                return PollDestination(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PollDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
