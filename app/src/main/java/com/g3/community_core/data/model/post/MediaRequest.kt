/*
 * Describes one media item attached to a new post. Its width and height travel as strings, not
 * numbers.
 */
package com.g3.community_core.data.model.post

import com.google.gson.annotations.SerializedName

data class MediaRequest(
  @SerializedName("height")
  val height: String? = null,

  @SerializedName("type")
  val type: String? = null,

  @SerializedName("url")
  val url: String? = null,

  @SerializedName("width")
  val width: String? = null,
)
