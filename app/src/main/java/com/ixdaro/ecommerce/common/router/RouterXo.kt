/*
 * Groups route parameters such as navigation slug, destination tab, feed name, social user id,
 * post type and design.
 */
package com.ixdaro.ecommerce.common.router

/**
 * Every field defaults to null, so RouterXo() with no arguments is valid; vendorCode is forwarded
 * to RouterData.
 */
data class RouterXo(
    val navigationSlug: String? = null,
    val destinationTab: String? = null,
    val identifier: String? = null,
    val feedName: String? = null,
    val socialUserId: String? = null,
    val showProfileIcon: Boolean? = null,
    override val vendorCode: String? = null,
    val slug: String? = null,
    val postType: String? = null,
    val design: String? = null,
    val tab: String? = null
) : RouterData(vendorCode)
