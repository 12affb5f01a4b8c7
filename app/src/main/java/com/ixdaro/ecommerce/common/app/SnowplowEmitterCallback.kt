/*
 * Request callback for the Snowplow emitter that only logs, at debug level, the success and
 * failure counts it receives.
 */
package com.ixdaro.ecommerce.common.app

import com.orhanobut.logger.Logger
import com.snowplowanalytics.snowplow.network.RequestCallback

class SnowplowEmitterCallback: RequestCallback{
    override fun onSuccess(successCount: Int) {
        Logger.d("Snowplow log inside onSuccess : ${successCount}")
    }

    override fun onFailure(successCount: Int, failureCount: Int) {
        Logger.d("Snowplow log inside onFailure : ${successCount} ${failureCount}")
    }
}
