package com.ixdaro.ecommerce.product.response

/** The analytics route a share is reported under; DO_NOT_SEND_TO_ANALYTICS reports nothing. */
enum class ANALYTICS {
    DO_NOT_SEND_TO_ANALYTICS,
    HOME,
    SHOPFLOW,
    TRYON_FLOW,
    LOOKDETAIL,
    BLOG,
    GLAMMBYTES,
    COMMUNITY,
    COMMUNITY_XO,
    GAMIFICATION_SHARE,
    REFERRAL_DASHBOARD,
    BIG_BOSS
}
