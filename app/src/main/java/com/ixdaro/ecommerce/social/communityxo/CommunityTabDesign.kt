package com.ixdaro.ecommerce.social.communityxo

/**
 * How the community host shows its tabs; the design arrives as the lowercased name.
 */
enum class CommunityTabDesign {
    TABS,
    CHIPS
}
