/*
 * Wraps a SplashActivity as a no-argument function that calls its navigate().
 */
package com.ixdaro.ecommerce.common.splash

// Bound reference to SplashActivity.navigate()
internal class SplashActivityNavigateClosure(private val receiver: SplashActivity) : () -> Unit {
    override fun invoke() {
        receiver.navigate()
    }
}
