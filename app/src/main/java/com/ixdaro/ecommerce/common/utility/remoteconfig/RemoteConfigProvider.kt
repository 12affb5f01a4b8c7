/*
 * Supplies the Firebase Remote Config instance with XML defaults and config settings applied; both
 * setters are started asynchronously and not awaited before the instance is returned.
 */
package com.ixdaro.ecommerce.common.utility.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ixdaro.ecommerce.R

private typealias RemoteConfigProviderType = () -> FirebaseRemoteConfig

private object RemoteConfigProvider : RemoteConfigProviderType {

    override fun invoke(): FirebaseRemoteConfig =
        Firebase.remoteConfig.apply {
            // Built with FirebaseRemoteConfigRemoteConfigConfigSettingsClosure2x1x1 as the
            // settings block.
            val configSettings = remoteConfigSettings(FirebaseRemoteConfigRemoteConfigConfigSettingsClosure2x1x1)
            setDefaultsAsync(R.xml.remote_config_defaults)
            setConfigSettingsAsync(configSettings)
        }
}
