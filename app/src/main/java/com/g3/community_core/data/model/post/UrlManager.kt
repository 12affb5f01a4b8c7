/*
 * Parcelable Gson record pairing a URL with its id; getUrl exposes the URL, while the id has no
 * public getter.
 */
package com.g3.community_core.data.model.post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UrlManager(

	@field:SerializedName("id")
	private val urlId: String?,

	@field:SerializedName("url")
	private val url: String?,
): Parcelable {

	fun getUrl() = url

	override fun toString(): String = "UrlManager(id=$urlId, url=$url)"
}
