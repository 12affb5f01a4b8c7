/*
 * Gson request body for adding a product to a wishlist. The product id is sent under the JSON key
 * "value", and by default the entry is marked default with type "product". Equality, hashing and
 * the string form are written by hand over all four private fields.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

class AddWishlistProductRequest(
  @SerializedName("default")
  private val isDefault: Boolean? = true,
  @SerializedName("identifier")
  private val identifier: String? = null,
  @SerializedName("type")
  private val type: String? = "product",
  @SerializedName("value")
  private val productId: String? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddWishlistProductRequest) return false

    if (isDefault != other.isDefault) return false
    if (identifier != other.identifier) return false
    if (type != other.type) return false
    if (productId != other.productId) return false

    return true
  }

  override fun hashCode(): Int {
    // Kotlin's nullable hashCode() gives 0 for null, so each null field adds 0 and the others are
    // folded in with the multiplier 31.
    var result = isDefault.hashCode()
    result = 31 * result + identifier.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + productId.hashCode()
    return result
  }

  override fun toString(): String {
    return "AddWishlistProductRequest(default=$isDefault, identifier=$identifier, type=$type, productId=$productId)"
  }
}
