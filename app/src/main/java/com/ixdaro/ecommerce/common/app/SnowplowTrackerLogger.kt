/*
 * Routes the Snowplow tracker's own debug, error and verbose messages to Logger, all at debug
 * level, with the level named in the text.
 */
package com.ixdaro.ecommerce.common.app

import com.orhanobut.logger.Logger
import com.snowplowanalytics.snowplow.tracker.LoggerDelegate

class SnowplowTrackerLogger : LoggerDelegate {
    override fun debug(tag: String, msg: String) {
        Logger.d("Snowplow log debug : ${tag} - ${msg}")
    }

    override fun error(tag: String, msg: String) {
        Logger.d("Snowplow log error : ${tag} - ${msg}")
    }

    override fun verbose(tag: String, msg: String) {
        Logger.d("Snowplow log verbose : ${tag} - ${msg}")
    }
}
