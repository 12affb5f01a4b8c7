/*
 * Parcelable Gson record holding one private, nullable shortened id with no getter; toString
 * prints it.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UrlShortner(

    @field:SerializedName("id")
    private val shortenedId: String?
): Parcelable {

    override fun toString(): String = "UrlShortner(id=$shortenedId)"
}
