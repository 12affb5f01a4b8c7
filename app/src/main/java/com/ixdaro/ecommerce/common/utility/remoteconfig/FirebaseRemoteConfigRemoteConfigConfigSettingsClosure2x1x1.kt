/*
 * Supplies the Remote Config settings block, setting the minimum fetch interval from
 * FirebaseRemoteConfig.cacheExpirationSeconds.
 */
package com.ixdaro.ecommerce.common.utility.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object FirebaseRemoteConfigRemoteConfigConfigSettingsClosure2x1x1 : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(FirebaseRemoteConfig.cacheExpirationSeconds)
    }

}
