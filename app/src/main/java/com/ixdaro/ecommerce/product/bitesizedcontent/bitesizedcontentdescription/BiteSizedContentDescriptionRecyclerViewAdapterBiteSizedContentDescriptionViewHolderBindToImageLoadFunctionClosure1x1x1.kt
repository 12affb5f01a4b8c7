/*
 * Suspending callback that waits, then sets the loading state of one position to true through the
 * adapter interactor's view model.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BiteSizedContentDescriptionRecyclerViewAdapterBiteSizedContentDescriptionViewHolderBindToImageLoadFunctionClosure1x1x1(
    private val adapter: BiteSizedContentDescriptionRecyclerViewAdapter,
    private val integer: Int?
) : suspend (CoroutineScope) -> Unit {
    // Reports the item at this position as loaded after a short delay
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends without blocking the thread; if the coroutine is cancelled during the wait, the
        // state update below never runs.
        delay(300)
        adapter.biteSizedContentDescriptionInteractor.viewModel.setLoadingState(integer, true)
    }
}
