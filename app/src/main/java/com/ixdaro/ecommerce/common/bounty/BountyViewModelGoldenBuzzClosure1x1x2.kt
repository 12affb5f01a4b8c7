/*
 * Error hook for the golden-buzz flow; errors go to the shared flow error handler, and no progress
 * bar change happens here.
 */
package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.flow.FlowCollector

class BountyViewModelGoldenBuzzClosure1x1x2(private val viewModel: BountyViewModel) :
    suspend (FlowCollector<BuzzedContactResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BuzzedContactResponse>, throwable: Throwable) {
        viewModel.handleErrorWithFlow(throwable)
    }
}
