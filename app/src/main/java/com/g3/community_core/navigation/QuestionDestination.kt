/*
 * Describes a question list destination narrowed by an optional topic slug, hashtag name and user
 * identifier, plus a bottom-padding flag, and carries it across an Android Parcel. The three
 * nullable strings and the int flag are written and read in one fixed order, so writeToParcel and
 * the CREATOR must change together. equals and hashCode use all four fields, which keeps them
 * consistent when instances are used as map keys or set members.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

class QuestionDestination(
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
        out.writeInt(if (shouldAddBottomPadding) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionDestination) return false
        val that = other

        if (topicSlug != that.topicSlug) return false
        if (hashTagName != that.hashTagName) return false
        // The flag is compared last, so two destinations with identical filters but different
        // padding are not equal.
        return if (userIdentifier != that.userIdentifier) false else shouldAddBottomPadding == that.shouldAddBottomPadding
    }

    override fun hashCode(): Int {
        // A null filter adds 0, so a destination with only the padding flag set hashes to 1 and
        // one with nothing set hashes to 0.
        var result = if (topicSlug != null) topicSlug.hashCode() else 0
        result = 31 * result + (if (hashTagName != null) hashTagName.hashCode() else 0)
        result = 31 * result + (if (userIdentifier != null) userIdentifier.hashCode() else 0)
        result = 31 * result + if (shouldAddBottomPadding) 1 else 0
        return result
    }

    override fun toString(): String {
        return "QuestionDestination(topicSlug=$topicSlug, hashTagName=$hashTagName, userIdentifier=$userIdentifier, shouldAddBottomPadding=$shouldAddBottomPadding)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionDestination> = object : Parcelable.Creator<QuestionDestination> {
            override fun createFromParcel(`in`: Parcel): QuestionDestination {
                return QuestionDestination(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuestionDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
