package com.ixdaro.ecommerce.common.utility.remoteconfig

/** Told when a remote config fetch has succeeded (see FirebaseRemoteConfig.setG3Callback). */
interface FirebaseG3Callback {
    fun onRemoteConfigFetched() = onFloaterButtonCallback()

    /** Called when the remote config is in, to show or hide the floater button. */
    fun onFloaterButtonCallback()
}
