/*
 * Gson-mapped tag with a nullable id and name, read through explicit getters because both
 * properties are private.
 */
package com.g3.community_core.data.model.post

import com.google.gson.annotations.SerializedName

data class Tag(

	@field:SerializedName("id")
	private val tagId: String?,

	@field:SerializedName("name")
	private val tagName: String?
) {

	fun getTagId() = tagId

	fun getTagName() = tagName

	override fun toString(): String = "Tag(id=$tagId, name=$tagName)"
}
