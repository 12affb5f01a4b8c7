/*
 * Login credentials; with no SerializedName, default Gson naming uses username and password as
 * keys.
 */
package com.ixdaro.ecommerce.common.request

data class RequestLoginWithUsername(
    private var username: String,
    private var password: String
)
