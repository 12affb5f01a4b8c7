/*
 * Carries one url string as a navigation destination that can be written to and rebuilt from an
 * Android Parcel. Equality, hashing and the text form all depend only on that string, so two
 * instances with the same url are interchangeable.
 */
package com.g3.community_core.navigation

import android.os.Parcel
import android.os.Parcelable

class NoDestination : NavigationDestination {
    private val url: String

    constructor(url: String = "") : super() {
        this.url = url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoDestination) return false
        val that = other

        return url == that.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "NoDestination(url=$url)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoDestination> = object : Parcelable.Creator<NoDestination> {
            override fun createFromParcel(`in`: Parcel): NoDestination {
                // The single readString mirrors the single writeString in writeToParcel; a null
                // read throws at the non-null assertion, because url cannot be null.
                return NoDestination(`in`.readString()!!)
            }

            override fun newArray(size: Int): Array<NoDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
