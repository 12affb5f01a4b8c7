/*
 * An empty class with an empty companion object; it holds no state and no behavior.
 */
package com.ixdaro.ecommerce.common.analytics

class AdobeAnalyticsScreenName {
    companion object
}
