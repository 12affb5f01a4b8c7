package com.ixdaro.ecommerce.common.utility

/** The host a route's screen is built for: the drawer's bottom bar, the XO community or XO studio tabs. */
enum class CalledFrom {
    DRAWER,
    COMMUNITY_XO,
    XO_STUDIO
}
