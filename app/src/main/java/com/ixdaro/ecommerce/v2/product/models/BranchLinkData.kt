/*
 * Gson model of link data made of seven fields: action, destination, discount code, ids, slug,
 * type and url. All seven are private nullable strings, so outside code can only build, compare or
 * print an instance.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

class BranchLinkData(
  @SerializedName("action")
  private val action: String? = null,
  @SerializedName("destination")
  private val destination: String? = null,
  @SerializedName("discountCode")
  private val discountCode: String? = null,
  @SerializedName("ids")
  private val ids: String? = null,
  @SerializedName("slug")
  private val slug: String? = null,
  @SerializedName("type")
  private val type: String? = null,
  @SerializedName("url")
  private val url: String? = null
) {

  /**
   * Two instances are equal only when all seven fields match, with null counting as equal to null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BranchLinkData) return false

    if (action != other.action) return false
    if (destination != other.destination) return false
    if (discountCode != other.discountCode) return false
    if (ids != other.ids) return false
    if (slug != other.slug) return false
    if (type != other.type) return false
    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    // The nullable hashCode() returns 0 for null, so an instance with every field null hashes to
    // 0, while equal instances always get equal hashes because the same seven fields are folded in
    // the same order.
    var result = action.hashCode()
    result = 31 * result + destination.hashCode()
    result = 31 * result + discountCode.hashCode()
    result = 31 * result + ids.hashCode()
    result = 31 * result + slug.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + url.hashCode()
    return result
  }

  override fun toString(): String {
    return "BranchLinkData(action=$action, destination=$destination, discountCode=$discountCode, ids=$ids, slug=$slug, type=$type, url=$url)"
  }
}
