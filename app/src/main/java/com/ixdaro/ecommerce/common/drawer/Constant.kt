package com.ixdaro.ecommerce.common.drawer

/**
 * Values the drawer compares its campaign menu, language and notification routing with.
 */
object Constant {
    /** The campaign menu entry that switches the drawer to the cosmetic-lab lists. */
    const val COSMETIC_LAB = "cosmeticLab"

    /** The language name used while none is stored. */
    const val lang = "English"

    /** The source and screen name of screens opened from a notification. */
    const val Notification = "Notification"
}
