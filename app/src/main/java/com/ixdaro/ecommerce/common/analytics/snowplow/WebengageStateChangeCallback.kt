/*
 * Re-sends the logged-in user's details to WebEngage when the SDK reports a new anonymous id, then
 * stores that id for the next comparison. The re-send needs an earlier stored id that differs from
 * the new one, ignoring case, and a logged-in user with a non-blank id.
 */
package com.ixdaro.ecommerce.common.analytics.snowplow

import android.content.Context
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.webengage.sdk.android.UserProfile
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.callbacks.StateChangeCallbacks
import com.webengage.sdk.android.utils.Gender

class WebengageStateChangeCallback(val prefs: SharedPreferencesManager?): StateChangeCallbacks() {
    override fun onAnonymousIdChanged(context: Context?, anonymousId: String?) {
        super.onAnonymousIdChanged(context, anonymousId)
        prefs?.let{
            if(it.getWebengageAnonUserId().isNotBlank() && anonymousId.equals(it.getWebengageAnonUserId(),true).not() && it.isLoggedIn()) {
                val user = it.getUser()
                val userId = user?.getId()
                if (user != null && userId != null && userId.isNotBlank()) {
                    // Splits the display name at its first space: "first middle last" gives
                    // "first" and " middle last", with the space kept; a name without a space
                    // gives an empty last name.
                    val spaceIndex = user.getDisplayName().indexOf(" ")
                    val firstName = if (spaceIndex >= 0) user.getDisplayName().substring(0, spaceIndex) else user.getDisplayName()
                    val lastName = if (spaceIndex >= 0) user.getDisplayName().substring(spaceIndex) else ""

                    val userBuilder = WebEngage.get().user()
                    userBuilder.setAttribute("Customer ID", prefs.getConsumerId())
                    if(user.getReferralCode().isNullOrEmpty().not()) userBuilder.setAttribute(
                        "Referral Code", user.getReferralCode())
                    userBuilder.setAttribute("Platform", "Android")

                    val builder = UserProfile.Builder()

                    builder.setFirstName(firstName)
                    builder.setLastName(lastName)
                    builder.setEmail(user.getUserEmail())
                    // Only "male" after trimming, in any case, maps to MALE; any other value, null
                    // included, maps to FEMALE.
                    builder.setGender(
                        if (user.getGender()?.trim().equals("male", true)) Gender.MALE else Gender.FEMALE
                    )
                    userBuilder.setUserProfile(builder.build())
                    WebEngageAnalytics.loginUser(user)
                }
            }
            // Runs whether or not the details were re-sent, so the first reported id is only
            // stored; a null id is stored as "".
            it.setWebengageAnonUserId(anonymousId?:"")
        }
    }
}
