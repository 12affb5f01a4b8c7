/*
 * Destination for the feed screen whose only state, showFabAddPost, defaults to false and is
 * parceled as a single Int.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

data class FeedDestination(
    val showFabAddPost: Boolean = false
) : NavigationDestination() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedDestination> {
            override fun createFromParcel(parcel: Parcel): FeedDestination {
                // Maps the stored Int back to the Boolean, so 1 from writeToParcel gives true and
                // 0 gives false.
                return FeedDestination(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FeedDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showFabAddPost) 1 else 0)
    }
}
