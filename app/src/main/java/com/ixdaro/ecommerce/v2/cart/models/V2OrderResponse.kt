/*
 * Gson model of an order response whose getters derive values from data on every access, caching
 * nothing. products merges the order's three product lists, flattenedProducts builds on it to add
 * combo items and mark pre-product free items, and the other getters read one nested field, giving
 * null or zero when any level is missing.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse

data class V2OrderResponse(
    @SerializedName("data")
	var data: V2OrderDataResponse? = null,
    @SerializedName("error")
	var error: String? = null,
    @SerializedName("status")
	var status: String? = null
) {

	val products: List<Product>
		get() {
			val listOfProducts = mutableListOf<Product>()

			data?.let { order ->
				order.products?.forEach {
					listOfProducts.add(it)
				}
				order.preProduct?.forEach {
					listOfProducts.add(it)
				}
				order.freeProducts?.forEach {
					// Sets the flag on the order's own free product objects, so data.freeProducts
					// also shows it; the result lists products, then preProduct, then
					// freeProducts.
					it.isFreeProduct = true
					listOfProducts.add(it)
				}
			}
			return listOfProducts
		}

    /**
     * return all products followed by their combo products; the free product of each pre-product is marked as mapped
     */
    val flattenedProducts: List<Product>
        get() {
            var listOfProducts = ArrayList(products)

            val flattenedList: MutableList<Product> = mutableListOf()
            // All main products come first and every combo copy goes after them: main products A
            // (combos a1, a2) and B (combo b1) give A, B, a1, a2, b1.
            listOfProducts.forEachIndexed { index, product ->
                flattenedList.addAll(product.comboProducts?.toList()?.map { it.copy(isComboProduct = true) } ?: emptyList())
                data?.preProduct?.let { preProducts ->
                    if (preProducts.contains(product)) {
                        product.freeProduct?.let { freeProduct ->
                            val updatedFreeProduct = freeProduct.copy(
                                    isMappedWithProduct = true
                            )
                            listOfProducts[index] = product.copy(
                                    freeProduct = updatedFreeProduct
                            )
                        }
                    }
                }
            }
            listOfProducts.addAll(flattenedList)
            return listOfProducts
        }

    val paymentAmount : Int
        get() {
            return data?.paymentDetails?.rewardPoints ?: 0
        }

	val orderId: String?
    get() = data?.id

	val shippingAddress: AddressResponse?
		get() = data?.address?.shippingAddress

	val intentUrl: String?
	get() {
		try {
			// Only the first payment mode is read; a field of the wrong JSON type throws, which is
			// logged and returns null.
			return data?.paymentDetails?.paymentMode
					?.firstOrNull()
					?.gatewayResponse
					?.getAsJsonObject("logs")
					?.getAsJsonObject("data")
					?.get("intentUrl")
					?.asString
		}catch (e: Exception) {
			ExceptionLogger.logException(e)
			return null
		}
	}

	val user: UserResponse?
		get() = data?.userInfo
}
