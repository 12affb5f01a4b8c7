/*
 * Maps one review JSON object, with nested reviewer details and item metadata, onto Kotlin classes
 * through Gson field names. Its subRating values are Int, whereas the average-rating response
 * reads them as Double.
 */
package com.ixdaro.ecommerce.common.response.product

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so missing keys keep them: ishelpful stays false and
 * helpfulCountLength 0, while an explicit JSON null still sets either to null.
 */
data class ProductReviewsResponse(
  @SerializedName("createdAt")
  var createdAt: Date? = null,
  @SerializedName("itemId")
  var itemId: String? = null,
  @SerializedName("itemType")
  var itemType: String? = null,
  @SerializedName("meta")
  var meta: Meta? = null,
  @SerializedName("rating")
  var rating: Float? = null,
  @SerializedName("reviewContent")
  var reviewContent: String? = null,
  @SerializedName("reviewTitle")
  var reviewTitle: String? = null,
  @SerializedName("reviewerId")
  var reviewerId: String? = null,
  @SerializedName("reviewId")
  val reviewId: String? = null,
  @SerializedName("reviewerInfo")
  var reviewerInfo: ReviewerInfo? = null,
  @SerializedName("userAgent")
  var userAgent: String? = null,
  @SerializedName("ishelpful")
  var ishelpful: Boolean? = false,
  @SerializedName("helpfulCountLength")
  var helpfulCountLength: Int? = 0,
  @SerializedName("vendorCode")
  var vendorCode: String? = null,
  @SerializedName("subRating")
  var subRating: Map<String, Int>? = null

) {


  /**
   * All three fields are nullable and default to null, so partial reviewer objects still map.
   */
  data class ReviewerInfo(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null
  )

  /**
   * Meta has no no-argument constructor, because productName has no default.
   */
  data class Meta(
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("images")
    var images: ArrayList<String>? = null
  )
}
