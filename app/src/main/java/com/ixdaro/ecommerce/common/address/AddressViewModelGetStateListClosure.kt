/*
 * Handles the state-list result for AddressViewModel as a function object: on success it clears
 * loading and posts the states, and on error it defers to handleErrorWithFlow.
 */
package com.ixdaro.ecommerce.common.address

import com.ixdaro.ecommerce.base.BaseViewModel.LoadingViewState
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.response.address.StateResponse

internal class AddressViewModelGetStateListClosure protected constructor() : (Result<List<StateResponse>>) -> Unit {

    /**
     * Must be assigned before invoke runs, or the lateinit access throws.
     */
    lateinit var viewModel : AddressViewModel

    override fun invoke(it: Result<List<StateResponse>>) {
        when (it.status) {
            Result.Status.SUCCESS -> {
                viewModel.loadingRelay.accept(LoadingViewState(false))
                it.data?.let { states ->
                    viewModel.stateListMutable.value = states
                }
            }
            Result.Status.ERROR -> {
                viewModel.handleErrorWithFlow(it.throwable ?: Throwable(it.message))
            }
            else -> {
            }
        }
    }
}
