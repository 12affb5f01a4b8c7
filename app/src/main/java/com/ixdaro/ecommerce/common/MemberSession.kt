package com.ixdaro.ecommerce.common

import com.facebook.appevents.AppEventsLogger
import com.g3.community_core.G3CommunityCore
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.utility.VerloopUtil
import com.ixdaro.ecommerce.common.utility.isSnowplowEnabled
import com.ixdaro.ecommerce.userdb.recentsearches.clearUserSearches

/**
 * Logs the member out of this device: outside services first, then every locally stored user,
 * cart, promo and session value. Shared by the fragments' and the activities' logout.
 */
fun resetMemberSession(prefs: SharedPreferencesManager) {
    // Outside services are logged out first, then every locally stored user, cart, promo and
    // session value is reset.
    VerloopUtil.logout()

    // The community SDK stays off when the app has no configuration for it (App.initCommunitySdk).
    if (G3CommunityCore.instance.userRepositoryOrNull != null) G3CommunityCore.instance.logout()

    clearUserSearches()

    prefs.setAccessTokenNode(null)
    prefs.setUser(null)
    prefs.setCheckLogin(false)
    prefs.setLoggedIn(false)
    prefs.setInviteCode(null)
    prefs.setAddresses(null)
    prefs.setConsumerId(null)
    prefs.setReloadUserVersion(0)
    prefs.setCart(null)
    prefs.saveShoppingCart(null)
    prefs.setAppliedGlammPoints(0)
    prefs.setAppliedPromoCode(null)
    prefs.setPromoCodeProduct(null)
    prefs.setHash(null)
    prefs.setSimplFingerprint("")
    prefs.setRemovedAutoApplyCouponCode("")
    prefs.clearPhotoSlurpLikes()
    GiftCardViewModel.clearGiftCards()
    AppEventsLogger.clearUserData()
    App.sessionData.setUserResponse(null)
    App.sessionCache.clear()

    // Any non-null result clears the Snowplow user id, so a false value also leads to the
    // reset.
    if (isSnowplowEnabled() != null) {
        SnowplowAnalytics.setSubjectUserId(null)
    }

    prefs.clearStrylyPreferences()

    prefs.setSkinAnalyserTutorialSeen(false)
}
