/*
 * Swaps the home container to a new play screen, tagged by class name.
 */
package com.ixdaro.ecommerce.common.bounty

fun BountyHomeFragment.showBountyPlay(value: Boolean) {
    replaceContainerFragment(BountyPlayFragment.newInstance(), BountyPlayFragment::class.java.name)
}
