/*
 * Callback for a tab tap, carrying the tapped tab's position.
 */
package com.ixdaro.ecommerce.social.communityxo.adapter

interface TabClickListener {
    fun onTabClicked(position: Int)
}
