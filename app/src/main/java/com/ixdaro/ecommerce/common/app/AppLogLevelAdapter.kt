/*
 * A Logger adapter whose isLoggable compares two fixed, unequal strings, so it returns false for
 * every message.
 */
package com.ixdaro.ecommerce.common.app

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

class AppLogLevelAdapter(private val formatStrategy: FormatStrategy) :
    AndroidLogAdapter(formatStrategy) {
    override fun isLoggable(
        priority: Int,
        tag: String?
    ): Boolean {
        return "prod".equals("alpha", true)
    }
}
