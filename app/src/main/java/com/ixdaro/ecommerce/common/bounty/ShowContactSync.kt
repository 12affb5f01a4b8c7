package com.ixdaro.ecommerce.common.bounty

import com.ixdaro.ecommerce.R

/**
 * Sets the title first, then adds the child fragment tagged by its class name.
 */
fun BountyHomeFragment.showContactSync(value: Boolean) {
    showScreenTitle(getLocalizedString("bountyNoContacts", R.string.bounty_no_contacts))
    addChildFragment(BountyContactSyncFragment.newInstance(), BountyContactSyncFragment::class.java.name)
}
