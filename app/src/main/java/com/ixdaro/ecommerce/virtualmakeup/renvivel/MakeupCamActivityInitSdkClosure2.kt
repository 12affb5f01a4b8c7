/*
 * Connects the SDK's initialization result to the activity. On success it logs any preload errors,
 * sets the SDK's locale and country codes, and then notifies the activity's callback. On failure
 * it only logs the exception and the preload errors.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import com.orhanobut.logger.Logger
import com.renvivel.perfectlib.Functionality
import com.renvivel.perfectlib.PerfectLib

class MakeupCamActivityInitSdkClosure2 internal constructor(
    private val callback: MakeupCamActivity.SdkInitialCallback
) : PerfectLib.InitialCallback {

    override fun onInitialized(
        availableFeatures: Set<Functionality?>?,
        preloadErrors: MutableMap<String, out Throwable>?
    ) {
        Logger.d("SDK initialized. preload error=${preloadErrors.toString()}")
        //setup sdk app info
        PerfectLib.setLocaleCode("en_IN")
        PerfectLib.setCountryCode("in")

        // This runs after the locale and country codes are set, so code reacting to initialization
        // already sees those settings applied.
        callback.onSdkInitialized()
    }

    override fun onFailure(
        initException: Throwable,
        preloadErrors: MutableMap<String, out Throwable>
    ) {
        Logger.e(initException, "SDK init failed. preload error=$preloadErrors")
    }
}
