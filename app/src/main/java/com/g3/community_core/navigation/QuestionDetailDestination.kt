/*
 * Names one question by its post slug together with a bottom-padding flag, and round-trips through
 * an Android Parcel as a string and then an int. equals, hashCode and toString all cover both
 * fields.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

class QuestionDetailDestination(
    val postSlug: String,
    val shouldAddBottomPadding: Boolean = false
) : NavigationDestination() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(postSlug)
        // The flag is stored as 1 or 0, and the CREATOR turns any non-zero int back into true.
        out.writeInt(if (shouldAddBottomPadding) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionDetailDestination) return false
        val that = other

        return if (postSlug != that.postSlug)
            false
        else
            shouldAddBottomPadding == that.shouldAddBottomPadding
    }

    override fun hashCode(): Int {
        var result = postSlug.hashCode()
        result = 31 * result + if (shouldAddBottomPadding) 1 else 0
        return result
    }

    override fun toString(): String {
        return "QuestionDetailDestination(postSlug=$postSlug, shouldAddBottomPadding=$shouldAddBottomPadding)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionDetailDestination> = object : Parcelable.Creator<QuestionDetailDestination> {
            override fun createFromParcel(`in`: Parcel): QuestionDetailDestination {
                // The reads follow the write order; a null slug in the Parcel throws at the
                // non-null assertion, since postSlug cannot be null.
                return QuestionDetailDestination(`in`.readString()!!, `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<QuestionDetailDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
