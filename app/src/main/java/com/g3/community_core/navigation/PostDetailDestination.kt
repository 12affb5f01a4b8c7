/*
 * Points to one post by slug with a bottom-padding flag, and moves through an Android Parcel as
 * the slug string followed by the flag as an int. The CREATOR reads in that same order, so adding
 * a field means changing both sides together.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

class PostDetailDestination(
    val postSlug: String,
    val shouldAddBottomPadding: Boolean = false
) : NavigationDestination() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(postSlug)
        out.writeInt(if (shouldAddBottomPadding) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostDetailDestination) return false
        val that = other

        return if (postSlug != that.postSlug)
            false
        else
            shouldAddBottomPadding == that.shouldAddBottomPadding
    }

    override fun hashCode(): Int {
        var result = postSlug.hashCode()
        // The same slug with different padding hashes apart: a slug hashing to 5 gives 31*5+0 =
        // 155 without padding and 156 with it.
        result = 31 * result + if (shouldAddBottomPadding) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PostDetailDestination(postSlug=$postSlug, shouldAddBottomPadding=$shouldAddBottomPadding)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostDetailDestination> = object : Parcelable.Creator<PostDetailDestination> {
            override fun createFromParcel(`in`: Parcel): PostDetailDestination {
                // The slug must be read before the int to match writeToParcel; the non-null
                // assertion throws if the stored slug was null.
                return PostDetailDestination(`in`.readString()!!, `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PostDetailDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
