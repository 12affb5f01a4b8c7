package com.ixdaro.ecommerce.common.bounty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Suspend lambda body run in a coroutine scope; streams the buzz result for one request into the
 * view model.
 */
internal class BountyViewModelGoldenBuzzClosure1x1(
    private val viewModel: BountyViewModel,
    private val request: BuzzContactListRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Operator order matters: catch only handles failures from the source and onStart, not from
        // collect.
        viewModel.bountyUseCase.buzzContactList(request)
            .onStart(BountyViewModelGoldenBuzzClosure1x1x1(viewModel))
            .catch(BountyViewModelGoldenBuzzClosure1x1x2(viewModel))
            .collect(BountyViewModelGoldenBuzzClosure1x1x3(viewModel))
    }
}
