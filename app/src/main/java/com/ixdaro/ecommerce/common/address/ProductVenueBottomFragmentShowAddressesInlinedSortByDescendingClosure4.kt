/*
 * Orders address responses descending by their default flag, so entries whose flag reads true sort
 * ahead of the rest; any other element type fails the cast.
 */
package com.ixdaro.ecommerce.common.address

import com.ixdaro.ecommerce.v2.socials.models.AddressResponse

class ProductVenueBottomFragmentShowAddressesInlinedSortByDescendingClosure4<T> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
            compareValues((o2 as AddressResponse).defaultFlagValue.toBoolean(), (o1 as AddressResponse).defaultFlagValue.toBoolean())
}
