/*
 * Pairs a nullable token and URL; RouterData is built without arguments, so vendorCode comes only
 * from this override.
 */
package com.ixdaro.ecommerce.common.router

data class RouterStoryly(
    val token: String?,
    val url: String?,
    override val vendorCode: String? = null) : RouterData()
