/*
 * Builds the body sent to create a post, which Gson writes under the listed keys. The property
 * memberResponses goes out as "members", and its list may hold null entries. Unlike the response
 * models, it is not Parcelable.
 */
package com.g3.community_core.data.model.post

import com.google.gson.annotations.SerializedName

data class CreatePostRequest(
  @SerializedName("isAnonymous")
  val isAnonymous: Boolean? = null,

  @SerializedName("media")
  val media: List<MediaRequest>? = null,

  @SerializedName("members")
  val memberResponses: List<MemberResponse?>? = null,

  @SerializedName("postType")
  val postType: String? = null,

  @SerializedName("products")
  val products: List<ProductRequest>? = null,

  @SerializedName("tags")
  val tags: List<Tag>? = null,

  @SerializedName("text")
  val text: String? = null,

  @SerializedName("topicId")
  val topicId: String? = null,

  @SerializedName("meta")
  val meta: Meta? = null,
)
