/*
 * Sealed base type for add-to-bag events; it declares no members.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

sealed class AddToBagWrapper {

}
