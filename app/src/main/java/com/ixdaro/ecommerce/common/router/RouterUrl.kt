/*
 * Routes to a non-null URL; share URL, title, back-navigation flag and vendor code are optional.
 */
package com.ixdaro.ecommerce.common.router

data class RouterUrl(
    val url: String,
    val shareUrl: String? = null,
    val title: String? = null,
    val canGoBack: Boolean? = null,
    override val vendorCode: String? = null
) : RouterData(vendorCode)
