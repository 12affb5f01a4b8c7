/*
 * Routing payload keyed by a required non-null id; referral code, title, url, the two Boolean
 * flags and vendor code are all optional and default to null.
 */
package com.ixdaro.ecommerce.common.router

data class RouterId(
    val id: String,
    val referralCode: String? = null,
    val title: String? = null,
    val url: String? = null,
    val displaySiteWide: Boolean? = null,
    val isSurveyFreeProduct: Boolean? = null,
    override val vendorCode: String? = null
) : RouterData(vendorCode)
