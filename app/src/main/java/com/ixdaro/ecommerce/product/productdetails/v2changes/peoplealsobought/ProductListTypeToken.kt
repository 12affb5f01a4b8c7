/*
 * Gson type token that carries the generic List<Product> type for deserialization.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought

import com.google.gson.reflect.TypeToken
import com.ixdaro.ecommerce.v2.product.models.Product

class ProductListTypeToken : TypeToken<List<Product>>()
