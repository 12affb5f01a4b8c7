/*
 * Destination for creating a poll that holds one flag, shouldTriggerEvent, which travels through a
 * Parcel as a single Int.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

data class CreatePollDestination(
    val shouldTriggerEvent: Boolean
) : NavigationDestination() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatePollDestination> {
            override fun createFromParcel(parcel: Parcel): CreatePollDestination {
                // Any non-zero Int reads as true; writeToParcel only emits 1 for true and 0 for
                // false.
                return CreatePollDestination(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CreatePollDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldTriggerEvent) 1 else 0)
    }
}
