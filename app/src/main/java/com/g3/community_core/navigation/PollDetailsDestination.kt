/*
 * Identifies one poll by its id for navigation, written to a Parcel as a single string and rebuilt
 * by the CREATOR from that same string. Equality, hashCode and toString all use only the id.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

class PollDetailsDestination(val pollId: String) : NavigationDestination() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pollId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollDetailsDestination) return false
        val that = other

        return pollId == that.pollId
    }

    override fun hashCode(): Int {
        return pollId.hashCode()
    }

    override fun toString(): String {
        return "PollDetailsDestination(pollId=$pollId)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollDetailsDestination> = object : Parcelable.Creator<PollDetailsDestination> {
            override fun createFromParcel(`in`: Parcel): PollDetailsDestination {
                // A null string read from the Parcel makes the non-null assertion throw, because
                // pollId cannot be null.
                return PollDetailsDestination(`in`.readString()!!)
            }

            override fun newArray(size: Int): Array<PollDetailsDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
