/*
 * Builds analytics product strings from the app's cart, product, order-listing and related-product
 * models, and holds checkout-level values in one serializable model. Each entry follows the
 * semicolon layout of an Adobe products variable: empty category, SKU, quantity, price, empty
 * events slot, then pipe-joined eVar pairs. The list builders loop over their inputs and call the
 * single-item builders, adding commas between entries. The companion functions keep no state of
 * their own, so they can be called in any order.
 */
package com.ixdaro.ecommerce.common.analytics.adobe.model

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import java.io.Serializable

/**
 * Every field has a default of an empty string or a fixed boolean, so callers can build the model
 * with only the values they know. Serializable lets the model go through java.io serialization.
 */
data class CheckoutCartProductsModel(
    val product: String = "",
    val deliveryCharges: String = "",
    val coupon: String = "",
    val netPayable: String = "",
    val offerAvailable: String = "",
    val discountAmount: String = "",
    val numberOfItems: String = "",
    val gmv: String = "",
    val mrp: String = "",
    val glammPoints: String = "",
    val gwp: String = "",
    val category: String = "",
    val subCategory: String = "",
    val cartStockStatus: Boolean = true,
    val isCartValuelessThan: String = "",
    val orderCurrencyCodeProduct: String = "",
    val isCartHigherThan: Boolean = false,
    val giftWrap: String = "",
    val codCharges: String = "",
    val prepaidOrderValue: Boolean = true,
    val priceRedemption: String = "",
    val merchantId: String = "",
    val totalQuantity1: String = "",
    val paidQuantity: String = "",
    val totalQuantity: String = ""
) : Serializable {
    companion object {
        /**
         * Each cart and extra product is followed by a comma. Its child products are appended
         * straight after it with no comma between them, and one more comma closes the group.
         * Add-ons share a single trailing comma. For example, two cart products A and B with no
         * children give "A,B,". Cart and extra items pass isError = true, so stock comes from
         * their error fields. Children pass isFreeProduct = true, so their offer reads "0". A null
         * cart yields "".
         */
        fun buildCartString(cartMaster: CartDataResponse, product: Product?= null):String {
            val cart = cartMaster.cart
            var string = ""
            if (cart != null) {
                cart.products?.let {
                    if (it.isNotEmpty()) {
                        for (nnProduct in it) {
                            string += buildV2ProductString(nnProduct, true, false)
                            val products = nnProduct.childProducts
                            if (products?.isNotEmpty() == true) {
                                for (p in products) {
                                    string += buildV2ProductString(p, true, true)
                                }
                                string+=","
                            }
                            string+=","
                        }
                    }
                }
                cart.extraProducts?.let {
                    if (it.isNotEmpty()) {
                        for (nnProduct in it) {
                            string += buildV2ProductString(nnProduct, true, false)
                            val products = nnProduct.childProducts
                            if (products?.isNotEmpty() == true) {
                                for (p in products) {
                                    string += buildV2ProductString(p, true, true)
                                }
                                string+=","
                            }
                            string+=","
                        }
                    }
                }

                cart.addOnProducts?.let {
                    if (it.isNotEmpty()) {
                        for (nnProduct in it) {
                            string += buildV2ProductString(nnProduct, true, false)
                        }
                        string+=","
                    }
                }
                // The optional product is appended after whatever trailing comma the groups left.
                // It is read as free and not in error, so its stock comes from isInStock.
                if(product!=null) {
                    string+= buildV2ProductString(product, false, true)
                }

            }
            return string
        }

        fun buildProductString(product: com.ixdaro.ecommerce.product.model.Product): String {
            val type = getBundleType("" + product.productType)
            // Only the first attribute set supplies SKU, prices, label and stock. A missing set
            // leaves those values null.
            val productAttribute = product.productAttributeSet?.firstOrNull()
            val offerPrice = productAttribute?.offerPrice
            var amount = productAttribute?.price
            var negotiatedPrice: String
            var availableOffer: String
            // An offer of 0.0 marks the item as not discounted. With price 999.0 and offer 0.0,
            // availableOffer is "" and the price field is "999-offer-no". An offer of 799.0 gives
            // "799" and "799-offer-yes".
            if (offerPrice != 0.0) {
                availableOffer = "" + offerPrice?.toInt()
                negotiatedPrice = "$availableOffer-offer-yes"
            } else {
                availableOffer = ""
                negotiatedPrice = (productAttribute?.price?.toInt() ?: 0).toString() + "-offer-no"
            }
            // Only a positive offer replaces the list price in the price slot. So 799.0 is sent as
            // the price, while an offer of 0.0 leaves 999.0.
            if (offerPrice != null) {
                if (offerPrice > 0.0) {
                    amount = offerPrice
                }
            }
            val label = if (productAttribute?.label.isNullOrEmpty()) {
                "NA"
            } else {
                productAttribute?.label ?: "NA"
            }
            var freeProduct = "NA"
            if (product.freeProduct?.products?.size ?: 0 > 1) {
                freeProduct = product.freeProduct?.products?.firstOrNull()?.parentCategory?.subCategoryName
                    ?: ""
            }

            // A null or non-positive stock count is reported as out of stock.
            val inStock =
                if (productAttribute?.stock ?: 0 > 0) {
                    "in stock"
                } else {
                    "out of stock"
                }
            val b2bCommission = if (product.isProductMetaEnabled) {
                "yes"
            } else {
                "no"
            }
            // Only this builder emits the category, subcategory, name and bundle-type eVars (2,
            // 55, 44, 14) and the brand in eVar53.
            return ";${productAttribute?.sku};1;${amount};" +
                    ";eVar2=${product?.parentCategory?.categoryName}" +
                    "|eVar55=${product?.parentCategory?.subCategoryName}" +
                    "|eVar44=${product?.name}" +
                    "|eVar6=${label}" +
                    "|eVar14=$type" +
                    "|eVar54=NA" +
                    "|eVar4=$freeProduct" +
                    "|eVar48=$availableOffer" +
                    "|eVar49=$negotiatedPrice" +
                    "|eVar50=$inStock" +
                    "|eVar51=$b2bCommission" +
                    "|eVar52=NA" +
                    "|eVar53=${product?.brand?.name}" +
                    "|eVar7=NA"
        }

        /**
         * Joins one V2 entry per item in data, with commas between entries and none at the end. A
         * null or empty list gives "". Items are read as neither error nor free.
         */
        fun buildProductResponseString(product: ProductResponse): String {
            var string = ""
            product.data?.let {
                if (it.size > 0) {
                    for (i in it) {
                        if (string.isNotEmpty()) {
                            string += ","
                        }
                        string += buildV2ProductString(i, false, false)
                    }
                }
            }
            return string
        }

        fun buildOrderListingString(nnProduct: OrderListingProductResponse, isError: Boolean, isFreeProduct: Boolean): String {
            // A quantity of zero or less is reported as 1, so both the quantity slot and the
            // multiplication below use at least 1.
            val quantity = nnProduct.getQuantityInt()
            val finalQuantity = if (quantity > 0) {
                quantity
            } else {
                1
            }

            // The offer is scaled by App.getPriceDivisor() and then multiplied by quantity, so
            // this is a line total. fakeValue and amount stay unit prices.
            var finalNegotiatedPrice =
                (nnProduct.getOfferPriceInt()) / App.getPriceDivisor() * (finalQuantity)
            val fakeValue = nnProduct.getPriceInt() / App.getPriceDivisor()
            val amount = nnProduct.getPriceInt() / App.getPriceDivisor()

            var availableOffer = "$finalNegotiatedPrice"
            // The discount is the unit price minus the line total, or 0 when the two are equal.
            val discountAmount = if (finalNegotiatedPrice != fakeValue) {
                (fakeValue - finalNegotiatedPrice)
            } else {
                0
            }
            val negotiatedPrice = "$fakeValue"

            // A free item always shows an offer of "0". Otherwise a zero line total blanks the
            // offer.
            if (isFreeProduct) {
                availableOffer = "0"
            } else {
                if (finalNegotiatedPrice == 0) {
                    availableOffer = ""
                }
            }

            // A zero or negative line total falls back to the scaled unit price in the price slot.
            if (finalNegotiatedPrice <= 0) {
                finalNegotiatedPrice = amount
            }

            // Both branches build the same string. They differ only in how stock is decided: from
            // isInStock() when isError is false, and from errorFlag and errorMessage otherwise.
            return if (!isError) {
                val stock = if (!nnProduct.isInStock()) {
                    "out of stock"
                } else {
                    "in stock"
                }
                val b2bCommission = if (nnProduct.isProductMetaEnabled()) {
                    "yes"
                } else {
                    "no"
                }
                ";${nnProduct.sku ?: "NA"};$finalQuantity;$finalNegotiatedPrice;"+
                        ";eVar45=${nnProduct.sku ?: "NA"}" +
                        "|eVar4=NA" +
                        "|eVar48=$availableOffer" +
                        "|eVar49=$negotiatedPrice" +
                        "|eVar50=$stock" +
                        "|eVar51=$b2bCommission" +
                        "|eVar52=NA" +
                        "|eVar67=${discountAmount}" +
                        "|eVar68=NA"
            } else {
                // Stays in stock only when the error message does not mention stock
                var stock = "in stock"
                // An errorFlag of true or null always forces out of stock. When the flag is false,
                // a null message also yields out of stock, because the safe-call result is
                // compared with != false.
                if (nnProduct.errorFlag == false) {
                    if (nnProduct.errorMessage?.contains("out of stock", true) != false) {
                        stock = "out of stock"
                    }
                } else {
                    stock = "out of stock"
                }
                val b2bCommission = if (nnProduct.isProductMetaEnabled()) {
                    "yes"
                } else {
                    "no"
                }
                ";${nnProduct.sku ?: "NA"};$finalQuantity;$finalNegotiatedPrice;"+
                        ";eVar45=${nnProduct.sku ?: "NA"}" +
                        "|eVar4=NA" +
                        "|eVar48=$availableOffer" +
                        "|eVar49=$negotiatedPrice" +
                        "|eVar50=$stock" +
                        "|eVar51=$b2bCommission" +
                        "|eVar52=NA" +
                        "|eVar67=${discountAmount}" +
                        "|eVar68=NA"
            }
        }

        /**
         * When given, price replaces offerPriceValue as the per-unit figure multiplied by
         * quantity, and offerPrice replaces priceFraction as the eVar49 value. Example with no
         * overrides, quantity 1, priceFraction 500.0 and offerPriceValue 400.0: the price slot is
         * 400.0, eVar48 is "400.0", eVar49 is 500.0 and eVar67 is 100.0.
         */
        fun buildV2ProductString(
            nnProduct: Product,
            isError: Boolean = false,
            isFreeProduct: Boolean = false,
            offerPrice: Int? = null,
            price: Int? = null
        ): String {
            val quantity = nnProduct.quantity
            // A non-positive quantity is reported as 1.
            val finalQuantity = if (quantity > 0) {
                nnProduct.quantity
            } else {
                1
            }

            val negotiatedPriceGross = price?.toDouble() ?: nnProduct.offerPriceValue

            var finalNegotiatedPrice =
                (negotiatedPriceGross) * (finalQuantity)
            var negotiatedPrice = offerPrice?.toDouble() ?: nnProduct.priceFraction
            val fakeValue = nnProduct.priceFraction

            // The discount is the eVar49 figure minus the quantity-scaled total. It is taken
            // before the free and zero adjustments below, so those adjustments never change it.
            val discountAmount = if (finalNegotiatedPrice != negotiatedPrice) {
                (negotiatedPrice - (finalNegotiatedPrice))
            } else {
                0.0
            }
            var availableOffer = "$finalNegotiatedPrice"
            negotiatedPrice = "$negotiatedPrice".toDouble()
            if (isFreeProduct) {
                availableOffer = "0"
            } else {
                if (finalNegotiatedPrice == 0.0) {
                    availableOffer = ""
                }
            }

            // A zero or negative total falls back to priceFraction, which is not multiplied by
            // quantity.
            if (finalNegotiatedPrice <= 0) {
                finalNegotiatedPrice = fakeValue
            }

            var inStock = "in stock"
            // Outside error mode, only an isInStock of exactly false marks the item out of stock,
            // so null counts as in stock. In error mode, the item stays in stock only when
            // errorFlag is false and a non-null message lacks "out of stock", ignoring case.
            if(!isError) {
                if (nnProduct.isInStock == false) {
                    inStock = "out of stock"
                }
            }else{
                inStock = if (nnProduct.errorFlag == false) {
                    if (nnProduct.errorMessage?.contains("out of stock", true) == false) {
                        inStock
                    } else {
                        "out of stock"
                    }
                } else {
                    "out of stock"
                }
            }
            // The isMetaEnabled flag drives the yes/no value in eVar51.
            val b2bCommission = if (nnProduct.isMetaEnabled) {
                "yes"
            } else {
                "no"
            }
            return ";${nnProduct.sku ?: "NA"};$finalQuantity;$finalNegotiatedPrice;"+
                    ";eVar45=${nnProduct.sku ?: "NA"}" +
                    "|eVar4=NA" +
                    "|eVar48=$availableOffer" +
                    "|eVar49=$negotiatedPrice" +
                    "|eVar50=$inStock" +
                    "|eVar51=$b2bCommission" +
                    "|eVar52=NA" +
                    "|eVar67=${discountAmount}" +
                    "|eVar68=NA"
        }

        /**
         * Null gives "NA". "n" in any case gives "Single". Every other value, including an empty
         * string, gives "Bundled".
         */
        fun getBundleType(bundleType: String?): String {
            if (bundleType == null)
                return "NA"
            else {
                if (bundleType.equals("n", true)) {
                    return "Single"
                }
            }
            return "Bundled"
        }

        fun buildRelationalProductString(nnProduct: RelationalDataObjectResponse): String {
            // Prices are cut to whole numbers with toInt(). With price 599.9 and offer 449.5,
            // availableOffer is "449", the discount is 150 and the price slot is 449.
            var availableOffer = "${nnProduct.getOfferPriceValue().toInt()}"
            val fakeValue = nnProduct.getPriceValue().toInt()
            val amount = nnProduct.getPriceValue().toInt()
            val discountAmount = if (availableOffer.toInt() != fakeValue) {
                (fakeValue - availableOffer.toInt())
            } else {
                0
            }

            availableOffer = "${nnProduct.getOfferPriceValue().toInt()}"
            // A zero offer blanks both offer eVars. It then counts as a discount of the full
            // price: with price 599.9 the discount is 599 and the price slot is 599.
            if (availableOffer.toInt() == 0) {
                availableOffer = ""
            }
            var finalNegotiatedPrice = nnProduct.getOfferPriceValue().toInt()
            if (finalNegotiatedPrice <= 0) {
                finalNegotiatedPrice = amount
            }

            val stock = if (nnProduct.isInStock()) {
                "in stock"
            } else {
                "out of stock"
            }
            val b2bCommission = if (nnProduct.isProductMetaFlag()) {
                "yes"
            } else {
                "no"
            }
            // Quantity is always 1 here, and eVar48 and eVar49 both carry the same offer text.
            return ";${nnProduct.sku ?: "NA"};1;$finalNegotiatedPrice;"+";eVar54=NA" +
                    "|eVar4=NA" +
                    "|eVar48=$availableOffer" +
                    "|eVar49=$availableOffer" +
                    "|eVar50=$stock" +
                    "|eVar51=$b2bCommission" +
                    "|eVar52=NA" +
                    "|eVar7=NA" +
                    "|eVar67=${discountAmount}" +
                    "|eVar68=NA"
        }

        /**
         * Joins the entries with commas between them and none at the end. An empty list gives "".
         */
        fun buildProductListString(products: List<RelationalDataObjectResponse>): String {
            var string = ""

            products.forEach {
                if (string.isNotEmpty()) {
                    string += ","
                }

                string += buildRelationalProductString(it)
            }
            return string
        }
    }
}
