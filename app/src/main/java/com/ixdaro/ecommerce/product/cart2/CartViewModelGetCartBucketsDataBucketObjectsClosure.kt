package com.ixdaro.ecommerce.product.cart2

import com.google.gson.reflect.TypeToken

// Gson type token for deserializing a list of cart buckets
class CartViewModelGetCartBucketsDataBucketObjectsClosure internal constructor() :
    TypeToken<List<CartBucketData>>()
