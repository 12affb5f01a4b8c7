/*
 * Carries the optional filters and layout flags for an all-feed screen as a navigation destination
 * that can travel through a Parcel. A Parcel holds no field names, so writeToParcel and the
 * CREATOR's createFromParcel must walk the fields in the same order. The three strings go first,
 * then the optional PostType behind a presence flag, then each Boolean as an Int.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.g3.community_core.data.model.post.PostType

data class AllFeedDestination(
    val topicSlug: String? = null,
    val hashTagName: String? = null,
    val userIdentifier: String? = null,
    val postType: PostType? = null,
    val showFabAddPost: Boolean = false,
    val shouldAddBottomPadding: Boolean = false
) : NavigationDestination(){
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllFeedDestination> {
            override fun createFromParcel(parcel: Parcel): AllFeedDestination {
                // Reads back in writeToParcel's order; the Int read before PostType decides
                // whether PostType's own bytes follow, so a null postType consumes only that flag.
                return AllFeedDestination(
                    topicSlug = parcel.readString(),
                    hashTagName = parcel.readString(),
                    userIdentifier = parcel.readString(),
                    postType = if (parcel.readInt() != 0) PostType.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                    showFabAddPost = parcel.readInt() != 0,
                    shouldAddBottomPadding = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AllFeedDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicSlug)
        parcel.writeString(hashTagName)
        parcel.writeString(userIdentifier)
        // Writes 1 or 0 so the reader knows whether PostType data follows; for example, a null
        // postType leaves just a 0, and the two Boolean Ints come right after it.
        parcel.writeInt(postType?.let { 1 } ?: 0)
        postType?.writeToParcel(parcel, flags)
        parcel.writeInt(if (showFabAddPost) 1 else 0)
        parcel.writeInt(if (shouldAddBottomPadding) 1 else 0)
    }
}
