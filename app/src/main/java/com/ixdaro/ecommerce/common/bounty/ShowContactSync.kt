/*
 * Sets the screen title through getPreferenceString with the no-contacts string resource, then
 * swaps the container to a new contact-sync screen.
 */
package com.ixdaro.ecommerce.common.bounty

import com.ixdaro.ecommerce.R

fun BountyHomeFragment.showContactSync(value: Boolean) {
    showScreenTitle(getPreferenceString("bountyNoContacts", R.string.bounty_no_contacts))
    replaceContainerFragment(BountyContactSyncFragment.newInstance(), BountyContactSyncFragment::class.java.name)
}
