/*
 * Error hook for the reward-list flow that hands each error to the view model's handler.
 */
package com.ixdaro.ecommerce.common.bounty

class RewardListOnError(private val viewModel: BountyViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.handleErrorWithFlow(throwable)
    }
}
