/*
 * Gson model of the card details returned by a card lookup: bank, brand, sub-type, country, id, a
 * Juspay bank code, object kind, type and tokenization support. Only brand, juspayBankCode, type
 * and tokenizeSupport are public; the others are read only by equals, hashCode and toString. The
 * JSON key "object" is mapped to objectType because object is a Kotlin keyword.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

class CardBinResponse(
  @SerializedName("bank")
  private val bank: String? = null,
  @SerializedName("brand")
  val brand: String? = null,
  @SerializedName("card_sub_type")
  private val cardSubType: String? = null,
  @SerializedName("country")
  private val country: String? = null,
  @SerializedName("id")
  private val id: String? = null,
  @SerializedName("juspay_bank_code")
  val juspayBankCode: String? = null,
  @SerializedName("object")
  private val objectType: String? = null,
  @SerializedName("type")
  val type: String? = null,
  @SerializedName("tokenize_support")
  val tokenizeSupport: Boolean? = null
) {
  /**
   * All nine fields must match. A tokenizeSupport of null differs from false, so "unknown" and
   * "unsupported" do not compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardBinResponse) return false

    if (bank != other.bank) return false
    if (brand != other.brand) return false
    if (cardSubType != other.cardSubType) return false
    if (country != other.country) return false
    if (id != other.id) return false
    if (juspayBankCode != other.juspayBankCode) return false
    if (objectType != other.objectType) return false
    if (type != other.type) return false
    if (tokenizeSupport != other.tokenizeSupport) return false

    return true
  }

  /**
   * The nine fields are folded with the multiplier 31. A null field, including a null
   * tokenizeSupport, adds 0 through Kotlin's nullable hashCode(), while false adds Boolean's own
   * hash.
   */
  override fun hashCode(): Int {
    var result = bank.hashCode()
    result = 31 * result + brand.hashCode()
    result = 31 * result + cardSubType.hashCode()
    result = 31 * result + country.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + juspayBankCode.hashCode()
    result = 31 * result + objectType.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + tokenizeSupport.hashCode()
    return result
  }

  override fun toString(): String {
    return "CardBinResponse(bank=$bank, brand=$brand, cardSubType=$cardSubType, country=$country, id=$id, juspayBankCode=$juspayBankCode, objectType=$objectType, type=$type, tokenizeSupport=$tokenizeSupport)"
  }
}
