/*
 * Targets a user profile by identifier with a bottom-padding flag, and is parcelled as the
 * identifier string followed by the flag as an int. Equality needs both fields to match, and
 * hashCode combines them so that equal objects hash the same.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

class UserProfileDestination(
    val identifier: String,
    val shouldAddBottomPadding: Boolean = false
) : NavigationDestination() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeInt(if (shouldAddBottomPadding) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileDestination) return false
        val that = other

        return if (identifier != that.identifier)
            false
        else
            shouldAddBottomPadding == that.shouldAddBottomPadding
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        // For an identifier hashing to 10, padding true gives 31*10+1 = 311 and padding false
        // gives 310.
        result = 31 * result + if (shouldAddBottomPadding) 1 else 0
        return result
    }

    override fun toString(): String {
        return "UserProfileDestination(identifier=$identifier, shouldAddBottomPadding=$shouldAddBottomPadding)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileDestination> = object : Parcelable.Creator<UserProfileDestination> {
            override fun createFromParcel(`in`: Parcel): UserProfileDestination {
                // The reads must follow the order used in writeToParcel; a null identifier read
                // from the Parcel throws at the non-null assertion.
                return UserProfileDestination(`in`.readString()!!, `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<UserProfileDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
