/*
 * Coroutine block that emits true to the view model's _syncBeforeLaunch, suspending until emit
 * returns.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.CoroutineScope

internal class BountyViewModelShowAboutScreenClosure(
    private val viewModel: BountyViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._syncBeforeLaunch.emit(true)
    }
}
