/*
 * Represents the splash screen as a singleton destination; parceling writes one placeholder Int
 * and unparceling hands back the same object.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

object CommunitySplashDestination : NavigationDestination() {

    @JvmField
    val CREATOR = object : Parcelable.Creator<CommunitySplashDestination> {
        override fun createFromParcel(parcel: Parcel): CommunitySplashDestination {
            // Consumes the Int that writeToParcel wrote so the parcel position stays aligned for
            // whatever follows; the value itself is ignored.
            parcel.readInt()
            return CommunitySplashDestination
        }

        override fun newArray(size: Int): Array<CommunitySplashDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
