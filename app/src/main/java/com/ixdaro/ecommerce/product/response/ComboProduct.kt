/*
 * Java-Serializable product record that nests its own type through childProducts, so one product
 * can carry a tree of sub-products.
 */
package com.ixdaro.ecommerce.product.response

import java.io.Serializable

data class ComboProduct(
        var categoryName: String? = null,
        var subCategoryName: String? = null,
        var childProducts: List<ComboProduct>? = null,
        var frequentlyBoughtProduct: Boolean = false,
        var label :String? = null,
        var navigationLink:String? = null,
        var offerPrice:Double? = null,
        var price:Double? = null,
        var productAttributeSetId:Int? = null,
        var productId:Long? = null,
        var productImage: String? = null,
        var productName: String? = null,
        var shortDescription: String? = null,
        var productPreOrder: Boolean? = null,
        var sku: String? = null,
        var freeProduct:Any? = null,
        var bundled: String? = null
) : Serializable
