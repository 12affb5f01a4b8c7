/*
 * Bundles optional topic, hashtag, user and tab strings plus a bottom-padding flag for a tabbed
 * feed screen, and moves them through a Parcel in a fixed order. Null strings survive the round
 * trip because Parcel.writeString and readString carry null.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

data class FeedTabsDestination(
    val topicName: String? = null,
    val topicSlug: String? = null,
    val hashTagName: String? = null,
    val userIdentifier: String? = null,
    val tab: String? = null,
    val shouldAddBottomPadding: Boolean = false
) : NavigationDestination() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedTabsDestination> {
            override fun createFromParcel(parcel: Parcel): FeedTabsDestination {
                // The five strings must be read in exactly the order writeToParcel writes them.
                // All of them are String?, so swapping two on one side would not fail; it would
                // silently exchange their values, such as topicName landing in topicSlug.
                return FeedTabsDestination(
                    topicName = parcel.readString(),
                    topicSlug = parcel.readString(),
                    hashTagName = parcel.readString(),
                    userIdentifier = parcel.readString(),
                    tab = parcel.readString(),
                    shouldAddBottomPadding = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FeedTabsDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicName)
        parcel.writeString(topicSlug)
        parcel.writeString(hashTagName)
        parcel.writeString(userIdentifier)
        parcel.writeString(tab)
        parcel.writeInt(if (shouldAddBottomPadding) 1 else 0)
    }
}
