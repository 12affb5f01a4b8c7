/*
 * Gson model for the storyly object in a widget's meta JSON; every field is nullable because any
 * key may be absent.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.storylybar

import com.google.gson.annotations.SerializedName

data class StorylyBar(
  @SerializedName("token") val token: String?,
  @SerializedName("storylyBarStyle") val storylyBarStyle: StorylyBarStyle?,
  @SerializedName("storylyGroupStyle") val storylyGroupStyle: StorylyGroupStyle?,
  @SerializedName("includeUserSegment") val includeUserSegment: Boolean?

)
