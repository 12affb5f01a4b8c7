/*
 * Names a live-video detail screen by its post slug, with an optional bottom-padding flag, and
 * parcels the slug followed by the flag as an Int.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

data class LiveVideoDetailDestination(
    val postSlug: String,
    val shouldAddBottomPadding: Boolean = false
) : NavigationDestination(){
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveVideoDetailDestination> {
            override fun createFromParcel(parcel: Parcel): LiveVideoDetailDestination {
                // postSlug is non-null and written first, so a parcel produced by writeToParcel
                // yields a non-null string here and the !! holds; the next Int becomes
                // shouldAddBottomPadding.
                return LiveVideoDetailDestination(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<LiveVideoDetailDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postSlug)
        parcel.writeInt(if (shouldAddBottomPadding) 1 else 0)
    }
}
