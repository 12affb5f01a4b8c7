/*
 * Carries the media list, the tapped item's position and an optional user to the media details
 * screen, written to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order: list count, each media entry, position, a user flag, then the
 * user.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.user.UserResponse

data class MediaDetailsDestination(
    val media: List<MediaResponse>,
    val clickedMediaPosition: Int,
    val userResponse: UserResponse?
) : NavigationDestination() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: two items at position 1 with no user writes 2, both items, 1, then the flag 0 and
     * nothing after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(media.size)
        media.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(clickedMediaPosition)
        if (userResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userResponse.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaDetailsDestination> = object : Parcelable.Creator<MediaDetailsDestination> {
            override fun createFromParcel(parcel: Parcel): MediaDetailsDestination {
                val mediaSize = parcel.readInt()
                val media = ArrayList<MediaResponse>(mediaSize)
                repeat(mediaSize) {
                    // parcelableCreator finds MediaResponse's CREATOR, so each entry is read back
                    // by the counterpart of the writeToParcel call used when writing.
                    media.add(parcelableCreator<MediaResponse>().createFromParcel(parcel))
                }

                val clickedMediaPosition = parcel.readInt()
                // Any flag other than 0 means a UserResponse follows.
                val userResponse = if (parcel.readInt() == 0) null
                else parcelableCreator<UserResponse>().createFromParcel(parcel)

                return MediaDetailsDestination(
                    media = media,
                    clickedMediaPosition = clickedMediaPosition,
                    userResponse = userResponse
                )
            }

            override fun newArray(size: Int): Array<MediaDetailsDestination?> {
                return arrayOfNulls(size)
            }

        }
    }
}
