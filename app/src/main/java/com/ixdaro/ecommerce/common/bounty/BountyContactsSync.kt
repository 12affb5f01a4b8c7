/*
 * Gson model carrying non-registered members under the "contacts" key.
 */
package com.ixdaro.ecommerce.common.bounty

import com.google.gson.annotations.SerializedName

data class BountyContactsSync(
    @SerializedName("contacts")
    private val contacts: List<BountyNonRegisteredMember>? = null
)
